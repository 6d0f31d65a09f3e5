'use strict';
const assert = require('node:assert');
const crypto = require('node:crypto');
const { after, before, test } = require('node:test');
const fabricCa = require('../../../stubs/fabric-ca');
const awsStub = require('../../../stubs/aws');

let ca;
let aws;
let handler;

before(async () => {
  ca = await fabricCa.start('admin', 'Adminpw123');
  aws = await awsStub.start();
  aws.secrets.set('admin-password', 'Adminpw123');
  aws.objects.set('us-east-1.managedblockchain/etc/managedblockchain-tls-chain.pem', ca.caCert);
  Object.assign(process.env, {
    AWS_ENDPOINT_URL: aws.url,
    AWS_REGION: 'us-east-1',
    AWS_ACCESS_KEY_ID: 'test',
    AWS_SECRET_ACCESS_KEY: 'test',
  });
  ({ handler } = require('../../main/lambda/enroll'));
});

after(async () => {
  await ca.close();
  await aws.close();
});

function createEvent(userId, adminPasswordSecretArn) {
  return {
    RequestType: 'Create',
    ResourceProperties: {
      CaUrl: ca.url,
      AdminUsername: 'admin',
      AdminPasswordSecretArn: adminPasswordSecretArn,
      MemberId: 'm-TEST',
      Affiliation: 'org1',
      UserId: userId,
      PrivateKeySecretArn: `${userId}-key`,
      SignedCertSecretArn: `${userId}-cert`,
    },
  };
}

test('Create enrols the user and writes its key and certificate', async () => {
  await handler(createEvent('alice', 'admin-password'));

  const cert = aws.secrets.get('alice-cert');
  assert.strictEqual(cert, ca.issued.get('alice'));
  assert.match(new crypto.X509Certificate(cert).subject, /CN=alice/);
  const key = crypto.createPrivateKey(aws.secrets.get('alice-key'));
  assert.ok(new crypto.X509Certificate(cert).checkPrivateKey(key));
  assert.strictEqual(ca.identities.get('alice').affiliation, 'org1');
});

test('Create with a wrong admin password fails and writes nothing', async () => {
  aws.secrets.set('wrong-password', 'Wrongpw123');
  await assert.rejects(handler(createEvent('bob', 'wrong-password')), /Authentication failure/);
  assert.ok(!aws.secrets.has('bob-key'));
  assert.ok(!aws.secrets.has('bob-cert'));
});
