#!/usr/bin/env bash
# Recomputes build/excluded-sources.txt: compiles from a clean target/classes (stale classes hide
# failures), adds every source file named in an [ERROR] line, and repeats until the build passes.
# Usage: build/refresh-excluded.sh [fresh]   (fresh: start from an empty list; ~25 rounds)
set -uo pipefail
cd "$(dirname "$0")/.."
list=build/excluded-sources.txt; log=target/refresh-excluded.log
[ "${1:-}" = fresh ] && sed -i '/^[^#]/d' "$list"
for i in $(seq 1 80); do
  rm -rf target/classes; mkdir -p target
  if mvn -B -ntp -o compile > "$log" 2>&1; then echo "compiles after $i round(s)"; break; fi
  files=$(grep '^\[ERROR\]' "$log" | grep -oE "$PWD/target/staged-src/[^:]+\.(kt|java)" \
    | sed "s#$PWD/target/staged-src/##" | sort -u)
  [ -z "$files" ] && { echo "build fails outside the sources: see $log"; exit 1; }
  for f in $files; do [ -f "stubs/$f" ] && { echo "a stand-in fails: stubs/$f (see $log)"; exit 1; }; done
  echo "round $i: $(echo "$files" | wc -l) file(s) left out"
  echo "$files" >> "$list"
done
{ grep '^#' "$list"; grep -v '^#' "$list" | sort -u; } > "$list.tmp" && mv "$list.tmp" "$list"
