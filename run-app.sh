#!/bin/bash
# The start command: the app under Robolectric from its manifest, stub servers up; steps from standard input
# (click ID, click TEXT, click ID TEXT, type ID TEXT, back, shot, scan CODE, wallet); a PNG and a view dump of
# each screen in target/screens/.
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test < /dev/null
exec java --add-opens=java.base/java.lang=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file="$PWD/stubs/server/hosts" \
  -Djavax.net.ssl.trustStore="$PWD/target/stub/trust.p12" -Djavax.net.ssl.trustStorePassword=changeit \
  -Djavax.net.ssl.trustStoreType=PKCS12 -cp "target/test-classes:target/classes:$(cat target/test.cp)" \
  in.fenmevan.nearbymerchant.StartApp
