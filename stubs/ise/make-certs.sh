#!/bin/bash
# The ISE server's stand-in, for tests and runs by hand: makes its certificates with keytool.
# Usage: make-certs.sh [DIR (default stubs/ise/certs)] [CLIENT_NAME (client certificate CN, default ise-client)]
# Env CLIENT_PASS / TRUST_PASS change the program's store passwords.
set -e
DIR=${1:-$(dirname "$0")/certs}
NAME=${2:-ise-client}
SERVER_PASS=serverpass                # server.jks, as IseServer.SERVER_STORE_PASSWORD
CLIENT_PASS=${CLIENT_PASS:-clientpass} # client.jks: the program's KeystoreFilename, RECONF cred2
TRUST_PASS=${TRUST_PASS:-trustpass}    # truststore.jks: the program's truststoreFilename, RECONF cred1
mkdir -p "$DIR"
cd "$DIR"
rm -f ca.jks server.jks client.jks truststore.jks ca.crt server.* client.*
kt() { out=$(keytool -noprompt "$@" 2>&1) || { echo "$out" >&2; exit 1; }; }
kt -genkeypair -alias ca -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=ISE stand-in CA" -ext bc:c \
   -keystore ca.jks -storetype JKS -storepass capass -keypass capass
kt -exportcert -rfc -alias ca -keystore ca.jks -storepass capass -file ca.crt
# sign STORE PASS ALIAS DNAME [gencert -ext ...]: a key in STORE, signed by the CA, with the CA beside it
sign() {
  kt -genkeypair -alias "$3" -keyalg RSA -keysize 2048 -validity 3650 -dname "$4" \
     -keystore "$1" -storetype JKS -storepass "$2" -keypass "$2"
  kt -certreq -alias "$3" -keystore "$1" -storepass "$2" -file "$3.csr"
  kt -gencert -alias ca -keystore ca.jks -storepass capass -infile "$3.csr" -outfile "$3.crt" -rfc -validity 3650 "${@:5}"
  kt -importcert -alias ca -file ca.crt -keystore "$1" -storepass "$2"
  kt -importcert -alias "$3" -file "$3.crt" -keystore "$1" -storepass "$2"
}
sign server.jks "$SERVER_PASS" server "CN=localhost" -ext san=dns:localhost,ip:127.0.0.1 -ext eku=serverAuth
sign client.jks "$CLIENT_PASS" client "CN=$NAME" -ext eku=clientAuth
kt -importcert -alias ca -file ca.crt -keystore truststore.jks -storetype JKS -storepass "$TRUST_PASS"
echo "stand-in:   $PWD/server.jks (password $SERVER_PASS)"
echo "KeystoreFilename   $PWD/client.jks  password $CLIENT_PASS  (RECONF cred2 = $(printf %s "$CLIENT_PASS" | base64))  CN=$NAME"
echo "truststoreFilename $PWD/truststore.jks  password $TRUST_PASS  (RECONF cred1 = $(printf %s "$TRUST_PASS" | base64))"
