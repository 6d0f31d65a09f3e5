import {
  aws_managedblockchain as managedblockchain,
  custom_resources as customresources,
  Stack,
} from 'aws-cdk-lib';
import { Construct } from 'constructs';
import { HyperledgerFabricNetwork } from './network';
import { managedBlockchainCall } from './sdk-call';

/**
 * Instance type of the Hyperledger Fabric peer nodes.
 */
export enum InstanceType {
  /** t3.small */
  BURSTABLE3_SMALL = 'bc.t3.small',
  /** t3.medium */
  BURSTABLE3_MEDIUM = 'bc.t3.medium',
  /** t3.large */
  BURSTABLE3_LARGE = 'bc.t3.large',
  /** t3.xlarge */
  BURSTABLE3_XLARGE = 'bc.t3.xlarge',
  /** m5.large */
  STANDARD5_LARGE = 'bc.m5.large',
  /** m5.xlarge */
  STANDARD5_XLARGE = 'bc.m5.xlarge',
  /** m5.2xlarge */
  STANDARD5_XLARGE2 = 'bc.m5.2xlarge',
  /** m5.4xlarge */
  STANDARD5_XLARGE4 = 'bc.m5.4xlarge',
  /** c5.large */
  COMPUTE5_LARGE = 'bc.c5.large',
  /** c5.xlarge */
  COMPUTE5_XLARGE = 'bc.c5.xlarge',
  /** c5.2xlarge */
  COMPUTE5_XLARGE2 = 'bc.c5.2xlarge',
  /** c5.4xlarge */
  COMPUTE5_XLARGE4 = 'bc.c5.4xlarge',
}

/**
 * Construct properties for `HyperledgerFabricNode`.
 */
export interface HyperledgerFabricNodeProps {
  /** Availability Zone for the peer node. @default - the stack's region followed by `a` */
  readonly availabilityZone?: string;
  /** Publishes chaincode logs to Amazon CloudWatch Logs. @default true */
  readonly enableChaincodeLogging?: boolean;
  /** Publishes node logs to Amazon CloudWatch Logs. @default true */
  readonly enableNodeLogging?: boolean;
  /** The instance type of the node. @default InstanceType.BURSTABLE3_SMALL */
  readonly instanceType?: InstanceType;
}

/**
 * Creates a Hyperledger Fabric peer node for the network's member.
 */
export class HyperledgerFabricNode extends Construct {
  /**
   * Builds one node per entry of `nodeProps`, or one node with the defaults when no list is given.
   */
  public static constructNodes(scope: HyperledgerFabricNetwork, nodeProps?: HyperledgerFabricNodeProps[]): HyperledgerFabricNode[] {
    return (nodeProps ?? [{}]).map((props, i) => new HyperledgerFabricNode(scope, `Node${i}`, props));
  }

  /** Managed Blockchain network identifier. */
  public readonly networkId: string;
  /** Managed Blockchain member identifier. */
  public readonly memberId: string;
  /** Managed Blockchain node identifier. */
  public readonly nodeId: string;
  /** Availability Zone of the node. */
  public readonly availabilityZone: string;
  /** Instance type of the node. */
  public readonly instanceType: InstanceType;
  /** Whether chaincode logs are published. */
  public readonly enableChaincodeLogging: boolean;
  /** Whether node logs are published. */
  public readonly enableNodeLogging: boolean;
  /** The peer endpoint of the node, set by `fetchData`. */
  public endpoint: string = '';
  /** The peer event endpoint of the node, set by `fetchData`. */
  public eventEndpoint: string = '';

  constructor(scope: HyperledgerFabricNetwork, id: string, props?: HyperledgerFabricNodeProps) {
    super(scope, id);
    this.networkId = scope.networkId;
    this.memberId = scope.memberId;
    this.availabilityZone = props?.availabilityZone ?? `${Stack.of(this).region}a`;
    this.instanceType = props?.instanceType ?? InstanceType.BURSTABLE3_SMALL;
    this.enableChaincodeLogging = props?.enableChaincodeLogging ?? true;
    this.enableNodeLogging = props?.enableNodeLogging ?? true;

    const node = new managedblockchain.CfnNode(this, 'Node', {
      networkId: this.networkId,
      memberId: this.memberId,
      nodeConfiguration: { availabilityZone: this.availabilityZone, instanceType: this.instanceType },
    });
    this.nodeId = node.attrNodeId;
  }

  /**
   * Reads the node's endpoints from Managed Blockchain.
   */
  public fetchData(dataSdkCallPolicy: customresources.AwsCustomResourcePolicy) {
    const data = managedBlockchainCall(this, 'NodeData', dataSdkCallPolicy, 'getNode',
      { NetworkId: this.networkId, MemberId: this.memberId, NodeId: this.nodeId }, this.nodeId);
    this.endpoint = data.getResponseField('Node.FrameworkAttributes.Fabric.PeerEndpoint');
    this.eventEndpoint = data.getResponseField('Node.FrameworkAttributes.Fabric.PeerEventEndpoint');
  }

  /**
   * Publishes the node's chaincode and node logs to CloudWatch as its flags say.
   */
  public configureLogging(sdkCallPolicy: customresources.AwsCustomResourcePolicy) {
    managedBlockchainCall(this, 'Logging', sdkCallPolicy, 'updateNode', {
      NetworkId: this.networkId,
      MemberId: this.memberId,
      NodeId: this.nodeId,
      LogPublishingConfiguration: {
        Fabric: {
          ChaincodeLogs: { Cloudwatch: { Enabled: this.enableChaincodeLogging } },
          PeerLogs: { Cloudwatch: { Enabled: this.enableNodeLogging } },
        },
      },
    }, this.nodeId);
  }
}
