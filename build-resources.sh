#!/bin/bash
# Builds the library's resources into target/sdp-resources.apk under the ids that R.java gives them:
# derives aapt2's stable ids from R, generates the scaling sizes from R's dimen fields, compiles and links.
set -euo pipefail
cd "$(dirname "$0")"
out=target/resources
rm -rf "$out"
mkdir -p "$out"

# One line per field of R's dimen, id and layout classes: com.intuit.sdp:dimen/_100sdp = 0x7f070000
awk '/static final class/ { type = $5 }
  /static final int/ { split($5, field, /[=;]/); print "com.intuit.sdp:" type "/" field[1] " = " field[2] }' \
  src/main/java/com/intuit/sdp/R.java > "$out/stable-ids.txt"

# _Nsdp is N dp on a screen whose smallest width is 320dp (values/, used below 360dp too)
# and N*X/320 dp in values-swXdp, every 40dp from 360 to 1280; _minusNsdp is the same, negative.
for width in 320 $(seq 360 40 1280); do
  folder=$out/res/values
  [ "$width" = 320 ] || folder=$folder-sw${width}dp
  mkdir -p "$folder"
  awk -v width="$width" -F '[/ ]' '
    BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
    $1 == "com.intuit.sdp:dimen" {
      n = $2; sign = sub(/^_minus/, "", n) ? -1 : 1; gsub(/[^0-9]/, "", n)
      size = sprintf("%.3f", sign * n * width / 320); sub(/\.?0+$/, "", size)
      printf "    <dimen name=\"%s\">%sdp</dimen>\n", $2, size
    }
    END { print "</resources>" }' "$out/stable-ids.txt" > "$folder/dimens.xml"
done

aapt2 compile --dir "$out/res" -o "$out/sizes.zip"
aapt2 compile --dir src/main/res -o "$out/layouts.zip"
aapt2 link -o target/sdp-resources.apk --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  --stable-ids "$out/stable-ids.txt" "$out/sizes.zip" "$out/layouts.zip"
