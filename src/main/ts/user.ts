import {
  aws_secretsmanager as secretsmanager,
  CustomResource,
} from 'aws-cdk-lib';
import { Construct } from 'constructs';
import { HyperledgerFabricNetwork } from './network';

/**
 * Construct properties for `HyperledgerFabricUser`.
 */
export interface HyperledgerFabricUserProps {
  /** The affiliation of the newly formed user. */
  readonly affilitation: string;
  /** ID for the newly formed user. */
  readonly userId: string;
}

/**
 * A Hyperledger Fabric user, enrolled with the member's CA into two Secrets Manager secrets.
 */
export class HyperledgerFabricUser extends Construct {
  /** The affiliation of the newly formed user. */
  public readonly affiliation: string;
  /** ID for the newly formed user. */
  public readonly userId: string;
  /** The AWS Secret for the private key. */
  public readonly userPrivateKeySecret: secretsmanager.Secret;
  /** The AWS Secret for the signed certificate. */
  public readonly userSignedCertSecret: secretsmanager.Secret;

  constructor(scope: HyperledgerFabricNetwork, id: string, props: HyperledgerFabricUserProps) {
    super(scope, id);
    this.affiliation = props.affilitation;
    this.userId = props.userId;
    this.userPrivateKeySecret = this.emptySecret('PrivateKey');
    this.userSignedCertSecret = this.emptySecret('SignedCert');

    const provider = scope._enrollmentProvider();
    this.userPrivateKeySecret.grantWrite(provider.onEventHandler);
    this.userSignedCertSecret.grantWrite(provider.onEventHandler);
    new CustomResource(this, 'Enrollment', {
      serviceToken: provider.serviceToken,
      resourceType: 'Custom::HyperledgerFabricUser',
      properties: {
        ...scope._enrollmentProperties(),
        Affiliation: this.affiliation,
        UserId: this.userId,
        PrivateKeySecretArn: this.userPrivateKeySecret.secretArn,
        SignedCertSecretArn: this.userSignedCertSecret.secretArn,
      },
    });
  }

  // A Secret made with neither a value nor a generated string is created empty.
  private emptySecret(id: string): secretsmanager.Secret {
    const secret = new secretsmanager.Secret(this, id);
    (secret.node.defaultChild as secretsmanager.CfnSecret).addPropertyDeletionOverride('GenerateSecretString');
    return secret;
  }
}
