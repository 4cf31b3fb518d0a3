#!/usr/bin/env bash
# Starts the app (MainActivity under Robolectric) for a person at the terminal: it prints what the
# screen shows and reads commands (tap TEXT, type FIELD TEXT, back, show, quit) from standard input.
# usage: scripts/start-app.sh   (after `mvn -o -q -B test-compile`; extra -D settings may follow,
# e.g. -Dbackend.url=http://localhost:8080/)
set -euo pipefail
cd "$(dirname "$0")/.."
CP_FILE=target/launcher-classpath.txt
if [ ! -f "$CP_FILE" ] || [ pom.xml -nt "$CP_FILE" ]; then
  mvn -o -q -B -f scripts/launcher-pom.xml dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$PWD/$CP_FILE"
fi
# AARs are unzipped into target/classes and target/test-classes; only plain jars go on the path.
JARS=$(tr ':' '\n' < "$CP_FILE" | grep '\.jar$' | paste -sd: -)
ALL=$(sed -n "s:.*<android.all.version>\(.*\)</android.all.version>.*:\1:p" pom.xml)
exec java -Xmx3g -cp "target/test-classes:target/classes:$JARS" \
  -Drobolectric.offline=true -Drobolectric.usePreinstrumentedJars=false \
  -Drobolectric.dependency.dir="$HOME/.m2/repository/org/robolectric/android-all/$ALL" \
  -Dlauncher.interactive=true "$@" se.st1.st1mobility.LauncherKt
