import * as path from 'path';
import {
  aws_ec2 as ec2,
  aws_iam as iam,
  aws_lambda as lambda,
  aws_managedblockchain as managedblockchain,
  aws_secretsmanager as secretsmanager,
  custom_resources as customresources,
  Stack,
} from 'aws-cdk-lib';
import { Construct } from 'constructs';
import { HyperledgerFabricNode, HyperledgerFabricNodeProps } from './node';
import { managedBlockchainCall } from './sdk-call';
import { HyperledgerFabricUser, HyperledgerFabricUserProps } from './user';

/** The Fabric admin user of the member. */
const ADMIN_USERNAME = 'admin';

/**
 * Define which Hyperledger Fabric framework to use.
 */
export enum FrameworkVersion {
  /** Version 1.2.x */
  VERSION_1_2 = '1.2',
  /** Version 1.4.x */
  VERSION_1_4 = '1.4',
  /** Version 2.2.x */
  VERSION_2_2 = '2.2',
}

/**
 * The edition type of the HyperledgerFabric network.
 */
export enum NetworkEdition {
  /** Creates a Starter Network. */
  STARTER = 'STARTER',
  /** Creates a Standard Network. */
  STANDARD = 'STANDARD',
}

/**
 * Comparison operator for the voting policy of the network.
 */
export enum ThresholdComparator {
  /** Votes must be greater than the threshold. */
  GREATER_THAN = 'GREATER_THAN',
  /** Votes must be greater than or equal to the threshold. */
  GREATER_THAN_OR_EQUAL_TO = 'GREATER_THAN_OR_EQUAL_TO',
}

/**
 * Construct properties for the network's client.
 */
export interface HyperledgerFabricClientProps {
  /**
   * The VPC in which the network's client endpoint is made.
   * @default - a new VPC
   */
  readonly vpc?: ec2.IVpc;
}

/**
 * Construct properties for `HyperledgerFabricNetwork`.
 */
export interface HyperledgerFabricNetworkProps {
  /** The name of the member. */
  readonly memberName: string;
  /** The name of the network. */
  readonly networkName: string;
  /** The client configuration for the network. */
  readonly client?: HyperledgerFabricClientProps;
  /** Whether or not to enable logging for the CA. @default true */
  readonly enableCaLogging?: boolean;
  /** The Hyperledger Fabric framework version. @default FrameworkVersion.VERSION_2_2 */
  readonly frameworkVersion?: FrameworkVersion;
  /** A description of the member. */
  readonly memberDescription?: string;
  /** A description of the network. */
  readonly networkDescription?: string;
  /** The network edition. @default NetworkEdition.STANDARD */
  readonly networkEdition?: NetworkEdition;
  /** The nodes for the network. @default - one node with default properties */
  readonly nodes?: HyperledgerFabricNodeProps[];
  /** The amount of time that proposals are active for. @default 24 */
  readonly proposalDurationInHours?: number;
  /** The comparator for the voting threshold. @default ThresholdComparator.GREATER_THAN */
  readonly thresholdComparator?: ThresholdComparator;
  /** The percentage of votes for a proposal to pass. @default 50 */
  readonly thresholdPercentage?: number;
  /** The users for the network. @default - none */
  readonly users?: HyperledgerFabricUserProps[];
}

/**
 * Creates a Hyperledger Fabric network on Amazon Managed Blockchain, with its member, nodes and users.
 */
export class HyperledgerFabricNetwork extends Construct {
  /** Managed Blockchain network identifier. */
  public readonly networkId: string;
  /** Managed Blockchain member identifier. */
  public readonly memberId: string;
  /** The member's Fabric CA endpoint. */
  public readonly caEndpoint: string;
  /** The network's ordering service endpoint. */
  public readonly ordererEndpoint: string;
  /** The network's VPC endpoint service name. */
  public readonly vpcEndpointServiceName: string;
  /** The VPC of the network's client. */
  public readonly vpc: ec2.IVpc;
  /** The security group that lets the client's VPC reach the network. */
  public readonly securityGroup: ec2.SecurityGroup;
  /** The peer nodes of the member. */
  public readonly nodes: HyperledgerFabricNode[];
  /** The users enrolled with the member's CA. */
  public readonly users: HyperledgerFabricUser[];

  private readonly adminPasswordSecret: secretsmanager.Secret;
  private readonly ledgerEndpoint: ec2.InterfaceVpcEndpoint;
  private enrollmentProvider?: customresources.Provider;

  constructor(scope: Construct, id: string, props: HyperledgerFabricNetworkProps) {
    super(scope, id);

    // Managed Blockchain takes 8 to 32 characters with an upper-case letter, a lower-case letter and a digit.
    this.adminPasswordSecret = new secretsmanager.Secret(this, 'AdminPassword', {
      generateSecretString: { passwordLength: 32, excludeCharacters: ' \'"/\\@', requireEachIncludedType: true },
    });

    const member = new managedblockchain.CfnMember(this, 'Member', {
      networkConfiguration: {
        name: props.networkName,
        description: props.networkDescription,
        framework: 'HYPERLEDGER_FABRIC',
        frameworkVersion: props.frameworkVersion ?? FrameworkVersion.VERSION_2_2,
        networkFrameworkConfiguration: {
          networkFabricConfiguration: { edition: props.networkEdition ?? NetworkEdition.STANDARD },
        },
        votingPolicy: {
          approvalThresholdPolicy: {
            proposalDurationInHours: props.proposalDurationInHours ?? 24,
            thresholdPercentage: props.thresholdPercentage ?? 50,
            thresholdComparator: props.thresholdComparator ?? ThresholdComparator.GREATER_THAN,
          },
        },
      },
      memberConfiguration: {
        name: props.memberName,
        description: props.memberDescription,
        memberFrameworkConfiguration: {
          memberFabricConfiguration: {
            adminUsername: ADMIN_USERNAME,
            adminPassword: this.adminPasswordSecret.secretValue.unsafeUnwrap(),
          },
        },
      },
    });
    this.networkId = member.attrNetworkId;
    this.memberId = member.attrMemberId;

    const sdkCallPolicy = customresources.AwsCustomResourcePolicy.fromSdkCalls({
      resources: customresources.AwsCustomResourcePolicy.ANY_RESOURCE,
    });

    const memberData = managedBlockchainCall(this, 'MemberData', sdkCallPolicy, 'getMember',
      { NetworkId: this.networkId, MemberId: this.memberId }, 'MemberData');
    this.caEndpoint = memberData.getResponseField('Member.FrameworkAttributes.Fabric.CaEndpoint');
    const networkData = managedBlockchainCall(this, 'NetworkData', sdkCallPolicy, 'getNetwork', { NetworkId: this.networkId }, 'NetworkData');
    this.ordererEndpoint = networkData.getResponseField('Network.FrameworkAttributes.Fabric.OrderingServiceEndpoint');
    this.vpcEndpointServiceName = networkData.getResponseField('Network.VpcEndpointServiceName');

    managedBlockchainCall(this, 'CaLogging', sdkCallPolicy, 'updateMember', {
      NetworkId: this.networkId,
      MemberId: this.memberId,
      LogPublishingConfiguration: { Fabric: { CaLogs: { Cloudwatch: { Enabled: props.enableCaLogging ?? true } } } },
    }, 'CaLogging');

    this.nodes = HyperledgerFabricNode.constructNodes(this, props.nodes);
    for (const node of this.nodes) {
      node.fetchData(sdkCallPolicy);
      node.configureLogging(sdkCallPolicy);
    }

    this.vpc = props.client?.vpc ?? new ec2.Vpc(this, 'ClientVpc');
    this.securityGroup = new ec2.SecurityGroup(this, 'ClientSecurityGroup', { vpc: this.vpc });
    this.securityGroup.addIngressRule(ec2.Peer.ipv4(this.vpc.vpcCidrBlock), ec2.Port.allTraffic());
    this.ledgerEndpoint = this.vpc.addInterfaceEndpoint('LedgerEndpoint', {
      service: new ec2.InterfaceVpcEndpointService(this.vpcEndpointServiceName),
      privateDnsEnabled: true,
      securityGroups: [this.securityGroup],
    });

    this.users = (props.users ?? []).map((user, i) => new HyperledgerFabricUser(this, `User${i}`, user));
  }

  /**
   * The provider that enrols users with the member's CA, made when the first user needs it.
   *
   * @internal
   */
  public _enrollmentProvider(): customresources.Provider {
    if (!this.enrollmentProvider) {
      const handler = new lambda.Function(this, 'UserEnrollmentFunction', {
        runtime: lambda.Runtime.NODEJS_24_X,
        code: lambda.Code.fromAsset(path.join(__dirname, '..')),
        handler: 'src/main/lambda/enroll.handler',
        vpc: this.vpc,
        vpcSubnets: { subnetType: ec2.SubnetType.PRIVATE_WITH_EGRESS },
        securityGroups: [this.securityGroup],
      });
      // The function reaches the CA through the network's VPC endpoint.
      handler.node.addDependency(this.ledgerEndpoint);
      this.adminPasswordSecret.grantRead(handler);
      handler.addToRolePolicy(new iam.PolicyStatement({
        actions: ['s3:GetObject'],
        resources: [`arn:${Stack.of(this).partition}:s3:::${Stack.of(this).region}.managedblockchain/etc/managedblockchain-tls-chain.pem`],
      }));
      this.enrollmentProvider = new customresources.Provider(this, 'UserEnrollmentProvider', { onEventHandler: handler });
    }
    return this.enrollmentProvider;
  }

  /**
   * Everything the enrolment of a user hands to the provider about this network.
   *
   * @internal
   */
  public _enrollmentProperties(): { [key: string]: string } {
    return {
      CaUrl: `https://${this.caEndpoint}`,
      AdminUsername: ADMIN_USERNAME,
      AdminPasswordSecretArn: this.adminPasswordSecret.secretArn,
      MemberId: this.memberId,
    };
  }
}
