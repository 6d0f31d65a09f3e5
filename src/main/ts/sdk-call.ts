import { custom_resources as customresources } from 'aws-cdk-lib';
import { Construct } from 'constructs';

/**
 * One Managed Blockchain SDK call, made on create and on update, through an AwsCustomResource.
 */
export function managedBlockchainCall(scope: Construct, id: string, policy: customresources.AwsCustomResourcePolicy,
  action: string, parameters: object, physicalResourceId: string): customresources.AwsCustomResource {
  return new customresources.AwsCustomResource(scope, id, {
    policy,
    onUpdate: { service: 'ManagedBlockchain', action, parameters, physicalResourceId: customresources.PhysicalResourceId.of(physicalResourceId) },
  });
}
