#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): copies src/main/java into <out>, leaving out every file
# that left-out.txt names (one "path<TAB>reason" line each), so that both Kotlin and javac build
# exactly the rest.
# usage: filter-sources.sh <basedir> <out>
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT" && mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f | sed 's#^\./##' | sort > "$OUT.all"
{ grep -v '^#' "$BASE/left-out.txt" || true; } | cut -f1 | sed 's#^src/main/java/##' | sort -u > "$OUT.left-out"
comm -23 "$OUT.all" "$OUT.left-out" | tar -cf - -T - | tar -xf - -C "$OUT"
echo "filter-sources: $(comm -23 "$OUT.all" "$OUT.left-out" | wc -l) of $(wc -l < "$OUT.all") files -> $OUT"
