// Plain stand-in for the AWS calls of the enrolment handler, on local HTTP at 127.0.0.1: Secrets
// Manager GetSecretValue and PutSecretValue (JSON protocol) and S3 GetObject (path style). The
// handler reaches it through the SDK's AWS_ENDPOINT_URL.
'use strict';
const http = require('http');

// Resolves to its URL, the secrets by id, the objects by "bucket/key", and close().
async function start() {
  const secrets = new Map();
  const objects = new Map();

  const server = http.createServer((req, res) => {
    const chunks = [];
    req.on('data', (chunk) => chunks.push(chunk));
    req.on('end', () => {
      const target = req.headers['x-amz-target'];
      const json = (status, body) => {
        res.writeHead(status, { 'Content-Type': 'application/x-amz-json-1.1' });
        res.end(JSON.stringify(body));
      };
      if (target) {
        const { SecretId, SecretString } = JSON.parse(Buffer.concat(chunks).toString());
        if (target === 'secretsmanager.PutSecretValue') {
          secrets.set(SecretId, SecretString);
          return json(200, { ARN: SecretId, Name: SecretId, VersionId: String(Date.now()) });
        }
        if (target === 'secretsmanager.GetSecretValue' && secrets.has(SecretId)) {
          return json(200, { ARN: SecretId, Name: SecretId, SecretString: secrets.get(SecretId) });
        }
        return json(400, { __type: 'ResourceNotFoundException', message: `Secrets Manager can't find the specified secret: ${SecretId}` });
      }
      const key = decodeURIComponent(req.url.split('?')[0].slice(1));
      if (req.method === 'GET' && objects.has(key)) {
        res.writeHead(200, { 'Content-Type': 'application/octet-stream' });
        return res.end(objects.get(key));
      }
      res.writeHead(404, { 'Content-Type': 'application/xml' });
      res.end(`<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message><Key>${key}</Key></Error>`);
    });
  });
  await new Promise((resolve) => server.listen(0, '127.0.0.1', resolve));
  return {
    url: `http://127.0.0.1:${server.address().port}`,
    secrets,
    objects,
    close: () => new Promise((resolve) => server.close(resolve)),
  };
}

module.exports = { start };
