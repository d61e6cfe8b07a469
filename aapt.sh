#!/usr/bin/env bash
# Run by Maven in generate-sources: puts each AAR's classes into target/classes, then links
# src/main/res with the AARs' res/ into R (for the app and each AAR's package) and target/resources.apk.
set -e
cd "$(dirname "$0")"
res=(); pkgs=()
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J target/generated-sources/r -F target/resources.apk
