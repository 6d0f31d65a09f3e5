// Deploy-time handler of the user enrolment provider: enrols a user with the member's Fabric CA
// and writes the user's private key and signed certificate into the user's two secrets.
'use strict';
const FabricCAServices = require('fabric-ca-client');
const { User } = require('fabric-common');
const { SecretsManagerClient, GetSecretValueCommand, PutSecretValueCommand } = require('@aws-sdk/client-secrets-manager');
const { S3Client, GetObjectCommand } = require('@aws-sdk/client-s3');

exports.handler = async (event) => {
  if (event.RequestType !== 'Create') {
    return {};
  }
  const props = event.ResourceProperties;
  const secrets = new SecretsManagerClient({});
  // The bucket's name has dots, which only path-style addressing serves over TLS.
  const s3 = new S3Client({ forcePathStyle: true });

  const adminPassword = (await secrets.send(new GetSecretValueCommand({ SecretId: props.AdminPasswordSecretArn }))).SecretString;
  const tlsChain = await (await s3.send(new GetObjectCommand({
    Bucket: `${process.env.AWS_REGION}.managedblockchain`,
    Key: 'etc/managedblockchain-tls-chain.pem',
  }))).Body.transformToString();

  const ca = new FabricCAServices(props.CaUrl, { trustedRoots: [tlsChain], verify: true }, props.MemberId);
  const admin = await ca.enroll({ enrollmentID: props.AdminUsername, enrollmentSecret: adminPassword });
  const registrar = User.createUser(props.AdminUsername, adminPassword, props.MemberId, admin.certificate, admin.key.toBytes());
  const secret = await ca.register({ enrollmentID: props.UserId, affiliation: props.Affiliation, role: 'client' }, registrar);
  const user = await ca.enroll({ enrollmentID: props.UserId, enrollmentSecret: secret });

  await secrets.send(new PutSecretValueCommand({ SecretId: props.PrivateKeySecretArn, SecretString: user.key.toBytes() }));
  await secrets.send(new PutSecretValueCommand({ SecretId: props.SignedCertSecretArn, SecretString: user.certificate }));
  return { PhysicalResourceId: props.UserId };
};
