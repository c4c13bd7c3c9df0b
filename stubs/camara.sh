#!/usr/bin/env bash
# Stand-in for the climate chamber's USB device, not the device itself: socat makes a
# pseudo-terminal at PUERTO (printed on start) and answers each request line with the next line
# of the CSV file, "temperatura,temperatura2,humedad"; when the file runs out it stops answering.
# Usage: stubs/camara.sh lecturas.csv [PUERTO]   (PUERTO defaults to /tmp/camara)
set -eu
if [ "${1:-}" = --responder ]; then
    while read -r _ && IFS= read -r linea <&3; do
        printf '%s\n' "$linea"
    done 3<"$2"
    exit 0
fi
csv=$(realpath "$1")
puerto=${2:-/tmp/camara}
echo "$puerto"
exec socat PTY,link="$puerto",raw,echo=0,wait-slave EXEC:"bash $(realpath "$0") --responder $csv"
