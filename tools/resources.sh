#!/usr/bin/env bash
# Part of the build (called from pom.xml with the target folder): unpacks each AAR, puts its classes on the class
# path, makes its res readable by Debian's aapt (API 29), then compiles the app's res with the AARs' res into the
# R classes (the app's and every package that has resources) and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
aar=$target/aar
rm -rf "$aar"; mkdir -p "$aar" "$target/classes" "$target/test-classes"
unpack() { # folder of AARs, where their classes go
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    [ -d "$aar/$n" ] && continue
    mkdir -p "$aar/$n"; unzip -q -o "$f" -d "$aar/$n"
    [ -f "$aar/$n/classes.jar" ] && unzip -q -o "$aar/$n/classes.jar" -d "$2"
    for j in "$aar/$n"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2"; done
    echo "$n" >> "$aar/.$3"
  done
}
unpack "$target/aars" "$target/classes" main
unpack "$target/aars-test" "$target/test-classes" test
res=(-S src/main/res)
packages=(app.ads ads.video com.naver.gfpsdk.mediation.nda)
for n in $(cat "$aar/.main"); do
  d=$aar/$n
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e '/android:lStar/d' -e 's/"@id\//"@+id\//g' -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr name="\(android:[A-Za-z]*\)" format="[^"]*"/<attr name="\1"/g' \
    -e 's/<attr format="[^"]*" name="\(android:[A-Za-z]*\)"/<attr name="\1"/g'
  rm -rf "$d"/res/*-v3[1-9]*
  res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.minovo.android | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -J "$target/build-src" --extra-packages "$extra" -F "$target/resources.ap_"
# core reads ColorStateListItem_android_lStar, which aapt 29 cannot declare: it reads the app attribute instead
for r in $(grep -rl --include=R.java 'ColorStateListItem_lStar' "$target/build-src"); do
  i=$(sed -n 's/.*int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' "$r")
  sed -i "s/\(public static final int ColorStateListItem_lStar *=\)/public static final int ColorStateListItem_android_lStar = $i;\n    \1/" "$r"
done
