#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files/<scope>/, puts their classes
# on the class path (target/classes; test-scope AARs: target/test-classes), compiles all resources with
# Debian's aapt (v1, Android 10) into target/res-build/resources.ap_ for Robolectric and writes R.java
# for the app's packages and for every library that has an R.txt.
# usage: android-prepare.sh <basedir> <targetdir> <extra app packages, colon-separated> <android-all.jar>
# needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
base=$1; target=$2; extra_app_pkgs=${3:-}; android_all=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# --- 1. unpack AARs: target/aar/<scope>/<name>/ ; classes.jar + libs/*.jar into the class folders
for scope in compile runtime test; do
  [ -d "$target/aar-files/$scope" ] || continue
  case $scope in test) cls=$target/test-classes ;; *) cls=$target/classes ;; esac
  mkdir -p "$cls"
  for aar in "$target"/aar-files/$scope/*.aar; do
    name=$(basename "$aar" .aar); dir=$target/aar/$scope/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # META-INF/*.kotlin_module must come along: kotlinc finds top-level functions through them
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$cls"; fi
      done
      rm -f "$cls/META-INF/MANIFEST.MF"
      touch "$dir/.done"
    fi
  done
done

# --- 1b. a stand-in in stubs/java replaces a served class of the same name (and its inner classes)
if [ -d "$base/stubs/java" ]; then
  (cd "$base/stubs/java" && find . -name '*.java') | while read -r f; do
    c=${f%.java}; rm -f "$target/classes/$c.class" "$target/classes/$c"'$'*.class
  done
fi

# --- 2. resources
rb=$target/res-build; gen=$target/generated-sources/r
mkdir -p "$rb" "$gen"

# 2a. framework resources of API 30-35 missing from framework-res.apk (API 29), with their real ids
#     (compile time only: at run time Robolectric uses android-all's own framework resources)
sc=$rb/sdk-compat
if [ ! -f "$rb/sdk-compat.apk" ]; then
  [ -f "$android_all" ] || { echo "android-all jar not found: '$android_all'" >&2; exit 1; }
  rm -rf "$sc"; mkdir -p "$sc/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$sc/AndroidManifest.xml"
  aapt dump resources "$FW" 2>/dev/null | grep 'spec resource' \
    | sed -E 's/.*spec resource (0x[0-9a-f]+) android:([^/]+)\/([^:]+):.*/\1 \2 \3/' > "$sc/fw29.txt"
  java "$base/build/GenSdkCompat.java" "$android_all" "$sc/fw29.txt" "$sc/res/values/public.xml"
  aapt package -f -x -M "$sc/AndroidManifest.xml" -S "$sc/res" -I "$FW" -F "$rb/sdk-compat.apk" 2>&1 \
    | grep -v -E "entry count inconsistent" || true
  [ -f "$rb/sdk-compat.apk" ] || { echo "aapt failed on sdk-compat" >&2; exit 1; }
fi

# 2b. the app's res, staged: aapt v1 knows no res/navigation/ -> graphs become xml resources
#     (GenR also writes them as R.navigation.*), @navigation/x -> @xml/x
rm -rf "$rb/app-res"; cp -r "$base/src/main/res" "$rb/app-res"; : > "$rb/navigation.txt"
for nd in "$rb"/app-res/navigation*; do
  [ -d "$nd" ] || continue
  xd="$rb/app-res/xml${nd##*/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do n=$(basename "$f" .xml); echo "$n" >> "$rb/navigation.txt"; mv "$f" "$xd/"; done
  rmdir "$nd"
done
{ grep -rl '@navigation/' "$rb/app-res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'

# 2c. each library's res/ staged (numbered, in -S order), then everything made aapt-v1-compatible
rm -rf "$rb/lib-res"; mkdir -p "$rb/lib-res"
res_args=(-S "$rb/app-res"); staged=("$rb/app-res")
asset_args=(); [ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
i=100
for dir in "$target"/aar/compile/* "$target"/aar/runtime/*; do
  [ -d "$dir" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    i=$((i+1)); s="$rb/lib-res/$i-$(basename "$dir")"; cp -r "$dir/res" "$s"
    res_args+=(-S "$s"); staged+=("$s")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
done
java "$base/build/ResCompat.java" "${staged[@]}"

# 2d. aapt: one resource table for app + libraries (first -S wins on duplicates), R.txt with final ids
rm -rf "$gen" "$rb/aapt-r" "$rb/resources.ap_" "$rb/R.txt"; mkdir -p "$gen" "$rb/aapt-r"
aapt package -f -m -J "$rb/aapt-r" --auto-add-overlay --no-crunch \
     -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
     -I "$FW" -I "$rb/sdk-compat.apk" \
     --output-text-symbols "$rb" \
     -F "$rb/resources.ap_" 2>&1 \
  | grep -v -E "entry count inconsistent|is beyond type entryCount|larger than entry count|Package not found for resource #0101" || true
[ -f "$rb/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# 2e. R.java: app packages (all symbols, final ids) + each library's own symbols (from its R.txt)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
java "$base/build/GenR.java" "$rb/R.txt" "$gen" "$app_pkg:$extra_app_pkgs" "$rb/navigation.txt" \
     "$target"/aar/compile/* "$target"/aar/runtime/*
