#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, and their res/
# is compiled by aapt with src/main/res into target/resources.ap_, the package Robolectric loads.
# aapt also writes the libraries' R classes; the app's own R is src/main/java/.../R.java.
set -e
cd "$(dirname "$0")"
gen=target/generated-sources/aapt
mkdir -p target/classes $gen
res=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -J $gen -F target/resources.ap_ \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.browser:androidx.constraintlayout.widget:androidx.core:com.airbnb.lottie:com.google.android.gms.common:androidx.recyclerview
rm $gen/com/privevio/quickcash/R.java
