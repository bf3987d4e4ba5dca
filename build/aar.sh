#!/usr/bin/env bash
# Maven cannot put an AAR on a classpath: unpack each AAR's classes into target/classes, rewrite
# its res/ for aapt v1, then run aapt over the app's and the AARs' resources (R.java + resources apk),
# and build the native stand-in in stubs/native.
set -euo pipefail
target=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
list=$target/aars.txt
work=$target/aar
gen=$target/generated-sources/r
apk=$target/resources.ap_
framework=/usr/share/android-framework-res/framework-res.apk

aars=$(tr ':' '\n' < "$list" | grep '\.aar$' || true)
if [ ! -f "$work/list" ] || [ "$(cat "$work/list")" != "$aars" ]; then
  rm -rf "$work" "$target/classes" "$gen" "$apk"
  mkdir -p "$work" "$target/classes"
  i=0
  for aar in $aars; do
    i=$((i + 1))
    d=$work/$(printf '%03d' $i)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" -d "$target/classes" || [ $? = 11 ]; }
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d "$target/classes" || [ $? = 11 ]; }; done
    if [ -d "$d/res" ]; then
      rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v[4-9][0-9]
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g'
      # inline @macro/x (twice: a macro may name another) and drop the <macro> definitions
      grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" 2>/dev/null \
        | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1([<"])~\2\\1~g#' > "$d/macros.sed" || true
      if [ -s "$d/macros.sed" ]; then
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E -f "$d/macros.sed" -f "$d/macros.sed" -e '/<macro name=/d'
      fi
      find "$d/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'
      if [ -s "$d/R.txt" ]; then
        sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > "$d/package"
      fi
    fi
  done
  echo "$aars" > "$work/list"
fi

# aapt: the app's res first, then each AAR's res in Maven's order
stamp=$work/aapt.stamp
newest=$(find "$root/src/main/res" "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -1 || true)
if [ ! -f "$stamp" ] || [ ! -f "$apk" ] || [ -n "$newest" ]; then
  rm -rf "$gen"; mkdir -p "$gen"
  args=(-S "$root/src/main/res")
  pkgs=()
  for d in "$work"/[0-9]*; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    [ -s "$d/package" ] && pkgs+=("$(cat "$d/package")")
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.flashspeed.pro$' | paste -sd: -)
  aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
    -A "$root/src/main/assets" -J "$gen" --extra-packages "$extra" -F "$apk"
  touch "$stamp"
fi

# native stand-in for libdata-core
if [ -d "$root/stubs/native" ]; then
  mkdir -p "$target/native"
  jhome=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  for c in "$root"/stubs/native/*.c; do
    lib=$target/native/lib$(basename "$c" .c).so
    if [ ! -f "$lib" ] || [ "$c" -nt "$lib" ]; then
      gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -o "$lib" "$c"
    fi
  done
fi
