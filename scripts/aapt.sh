#!/usr/bin/env bash
# Unpacks the library aars, compiles their resources and the app's with aapt2, and links them
# into target/resources.ap_ with the R classes in target/generated-sources/aapt.
set -euo pipefail
framework=$1
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
rm -rf "$target/aar" "$target/res" "$target/generated-sources/aapt"
mkdir -p "$target/aar" "$target/res" "$target/generated-sources/aapt"
packages=()
zips=()
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$target/res/$name.zip"
        zips+=(-R "$target/res/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt2 compile --dir "$base/stubs/res" -o "$target/res/stubs.zip"
aapt2 compile --dir "$base/src/main/res" -o "$target/res/app.zip"
packages+=(com.xuexiang.xui)
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
    --auto-add-overlay --java "$target/generated-sources/aapt" --extra-packages "$extra" \
    -A "$base/src/main/assets" "${zips[@]}" -R "$target/res/stubs.zip" -R "$target/res/app.zip"
