#!/bin/bash
# Run by Maven (antrun, generate-sources): target/main-src := src/main/java less the paths in tools/leave-out.txt
# (files and folders that do not compile yet; the README says why), hard-linked. It is the main source root.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/main-src; mkdir -p target; cp -al src/main/java target/main-src
sed -e 's/#.*//' -e 's/[[:space:]]*$//' tools/leave-out.txt | while read -r p; do
  [ -z "$p" ] && continue
  [ -e "target/main-src/$p" ] || { echo "leave-out.txt: no such path: $p" >&2; exit 1; }
  rm -rf "target/main-src/$p"
done
