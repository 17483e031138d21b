#!/bin/bash
# Run by Maven (generate-sources) with the AAR dependencies as arguments: unpacks each into target/aar, puts its
# classes on the class path (target/classes) and makes R with Debian's aapt from our res and every AAR's res.
set -e
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res=(-S src/main/res)
pkgs=ru.pelrorex.modules.core:ru.pelrorex.modules.comments
for a in "$@"; do
  d=target/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi
  done
  # materialdrawer's res needs the theme libraries that the pom leaves out; only its DrawerImageLoader is used.
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ] && [[ $d != */materialdrawer-* ]]; then
    res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r --extra-packages "$pkgs" \
  -F target/resources.ap_
