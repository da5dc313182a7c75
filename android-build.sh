#!/bin/sh
# Run by the pom: unpacks the AARs onto the class paths, and makes R with Debian's aapt.
set -e
cd target
res=
packages=
for aar in dependency/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    case $aar in *androidx.test*) out=test-classes ;; *) out=classes ;; esac
    mkdir -p $out
    if [ -f "$dir/classes.jar" ]; then (cd $out && jar xf "../$dir/classes.jar"); fi
    if [ -n "$(ls "$dir/res" 2>/dev/null)" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
    --extra-packages "${packages#:}" -J generated-sources/r -F resources.ap_
