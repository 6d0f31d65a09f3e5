// Plain stand-in for a member's Fabric CA, on local HTTP at 127.0.0.1, for the enrolment handler's
// tests. Enrol checks the identity's secret and issues a certificate for the CSR; register records
// the identity and returns its secret. Nothing else of a Fabric CA is here.
'use strict';
const crypto = require('crypto');
const http = require('http');
const { KEYUTIL, KJUR } = require('jsrsasign');

function reply(res, status, body) {
  res.writeHead(status, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(body));
}

function failure(res, status, message) {
  reply(res, status, { success: false, result: null, errors: [{ code: status, message }], messages: [] });
}

// Starts the CA with one registrar identity; resolves to its URL, its certificate, the
// certificates it has issued by identity, and close().
async function start(registrarId, registrarSecret) {
  const keys = KEYUTIL.generateKeypair('EC', 'secp256r1');
  let serial = 1;
  const certify = (subject, publicKey) => new KJUR.asn1.x509.Certificate({
    version: 3,
    serial: { int: serial++ },
    issuer: { str: '/CN=stand-in-ca' },
    notbefore: '250101000000Z',
    notafter: '351231235959Z',
    subject: { str: subject },
    sbjpubkey: publicKey,
    sigalg: 'SHA256withECDSA',
    cakey: keys.prvKeyObj,
  }).getPEM();
  const caCert = certify('/CN=stand-in-ca', keys.pubKeyObj);
  const identities = new Map([[registrarId, { secret: registrarSecret }]]);
  const issued = new Map();

  const server = http.createServer((req, res) => {
    const chunks = [];
    req.on('data', (chunk) => chunks.push(chunk));
    req.on('end', () => {
      const body = JSON.parse(Buffer.concat(chunks).toString() || '{}');
      if (req.url === '/api/v1/enroll') {
        const [id, secret] = Buffer.from((req.headers.authorization || '').replace(/^Basic /, ''), 'base64').toString().split(':');
        if (!identities.has(id) || identities.get(id).secret !== secret) {
          return failure(res, 401, 'Authentication failure');
        }
        const csr = KJUR.asn1.csr.CSRUtil.getParam(body.certificate_request);
        const cert = certify(`/CN=${id}`, csr.sbjpubkey);
        issued.set(id, cert);
        return reply(res, 201, {
          success: true,
          result: { Cert: Buffer.from(cert).toString('base64'), ServerInfo: { CAName: body.caname, CAChain: Buffer.from(caCert).toString('base64') } },
          errors: [],
          messages: [],
        });
      }
      if (req.url === '/api/v1/register') {
        const registrar = Buffer.from((req.headers.authorization || '').split('.')[0], 'base64').toString();
        if (![...issued.values()].includes(registrar)) {
          return failure(res, 401, 'Authorization failure');
        }
        if (identities.has(body.id)) {
          return failure(res, 400, `Identity '${body.id}' is already registered`);
        }
        const secret = body.secret || crypto.randomBytes(9).toString('base64url');
        identities.set(body.id, { secret, affiliation: body.affiliation, type: body.type });
        return reply(res, 201, { success: true, result: { secret }, errors: [], messages: [] });
      }
      return failure(res, 404, `No such API: ${req.url}`);
    });
  });
  await new Promise((resolve) => server.listen(0, '127.0.0.1', resolve));
  return {
    url: `http://127.0.0.1:${server.address().port}`,
    caCert,
    identities,
    issued,
    close: () => new Promise((resolve) => server.close(resolve)),
  };
}

module.exports = { start };
