#!/usr/bin/env python3
"""Stand-in for the online translation service the app calls: a small HTTP server on this machine.

GET /translate?q=TEXT&from=en&to=es answers the translation as plain UTF-8 text, made by Debian's
apertium for the language pair; a pair apertium lacks answers 400, a failed run 500.
Usage: python3 stubs/translate/server.py [port]   (default 8765, loopback only)
"""
import subprocess
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

# The app's two-letter codes and apertium's three-letter language names.
LANGUAGES = {'en': 'eng', 'es': 'spa'}


def installed_modes():
    listed = subprocess.run(['apertium', '-l'], capture_output=True, text=True).stdout
    return {line.strip() for line in listed.splitlines() if line.strip()}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        text = query.get('q', [''])[0]
        mode = '%s-%s' % (LANGUAGES.get(query.get('from', [''])[0]), LANGUAGES.get(query.get('to', [''])[0]))
        if url.path != '/translate' or mode not in installed_modes():
            return self.answer(400, 'unsupported language pair')
        run = subprocess.run(['apertium', '-u', mode], input=text, capture_output=True, text=True)
        if run.returncode != 0:
            return self.answer(500, run.stderr)
        self.answer(200, run.stdout.strip())

    def answer(self, status, body):
        data = body.encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'text/plain; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
