#!/usr/bin/env bash
# Compiles the app for Robolectric, called by Maven (pom.xml) as: compile.sh main|test <class path>.
#   main: aapt makes R and the resource APK from src/main/res and the AARs' res dirs; Glide's annotation
#         processor writes creation.app.GlideApp; kotlinc 1.7.21 with kotlin-android-extensions compiles the
#         Kotlin sources (reading the Java ones), then javac compiles the Java sources.
#   test: kotlinc and javac on src/test, and Robolectric's test_config.properties.
# Without a class path it reuses the one Maven gave last time. OUT=dir compiles into another folder;
# ALL=1 also compiles the files that README.md lists as left out of the build.
set -euo pipefail
cd "$(dirname "$0")/.."
MODE=$1
T=$PWD/target
OUT=${OUT:-$T}
mkdir -p "$OUT"
if [ $# -gt 1 ]; then CP=$2; echo "$CP" > "$T/classpath-$MODE.txt"; else CP=$(cat "$T/classpath-$MODE.txt"); fi

# Each AAR unpacked (Maven copies them to aar-files); its classes.jar (and its libs/*.jar) on the class path; merged into aar-classes for Surefire.
if [ "$MODE" = main ] && [ "$OUT" = "$T" ]; then
    rm -rf "$T/aar" && mkdir -p "$T/aar"
    for f in "$T"/aar-files/*.aar; do unzip -qo "$f" -d "$T/aar/$(basename "$f" .aar)"; done
fi
AARS=$(ls -d "$T"/aar/*/ | sort)
jars() { for d in $1; do ls "$d"classes.jar "$d"libs/*.jar 2>/dev/null || true; done | paste -sd:; }
if [ "$MODE" = main ] && [ "$OUT" = "$T" ]; then
    rm -rf "$T/aar-classes" && mkdir -p "$T/aar-classes"
    for j in $(jars "$AARS" | tr : ' '); do unzip -qqo "$j" -d "$T/aar-classes"; done
    rm -rf "$T/aar-classes/META-INF"
fi
# Robolectric's androidx.test and test-parameter-injector carry Kotlin metadata too new for kotlinc 1.7; the
# sources don't use them, and Surefire runs the tests with them.
AARCP=$(jars "$(echo "$AARS" | grep -v '/aar/androidx\.test\.')")
CP=$(echo "$CP" | tr : '\n' | grep -v '/test-parameter-injector-' | paste -sd:)
CP=$CP:$AARCP
# android-all carries Kotlin 1.9 module metadata (of its relocated Kotlin) that kotlinc 1.7 can't read: compile
# against a copy without it.
ALLJAR=$(echo "$CP" | tr : '\n' | grep '/android-all-[^/]*\.jar$')
if [ ! -f "$T/android-all-compile.jar" ]; then
    python3 - "$ALLJAR" "$T/android-all-compile.jar" <<'PY'
import sys, zipfile
src, dst = zipfile.ZipFile(sys.argv[1]), zipfile.ZipFile(sys.argv[2], 'w')
for entry in src.infolist():
    if not entry.filename.endswith(('.kotlin_module', '.kotlin_builtins')):
        dst.writestr(entry, src.read(entry))
dst.close()
PY
fi
CP=${CP/$ALLJAR/$T/android-all-compile.jar}
TOOLS=$T/tools
KOTLINC="java -Xmx3g -cp $TOOLS/kotlin-compiler-embeddable.jar:$TOOLS/kotlin-stdlib.jar:$TOOLS/kotlin-script-runtime.jar:$TOOLS/kotlin-reflect.jar:$TOOLS/kotlin-daemon-embeddable.jar:$TOOLS/trove4j.jar:$TOOLS/jna.jar:$TOOLS/annotations.jar org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$OUT/gen

# Files that README.md lists as left out ("- `path`: why"); a path ending in / leaves out a folder.
left_out() {
    if [ "${ALL:-}" = 1 ]; then cat; return; fi
    local pat
    pat=$(sed -n '/^## Left out of the build/,$s/^- `\(src\/[^`]*\|stubs\/[^`]*\)`.*/\1/p' README.md |
        sed 's/[.]/\\./g; s/^/^/; s/\([^/]\)$/\1$/')
    if [ -z "$pat" ]; then cat; else grep -v -f <(echo "$pat") || true; fi
}

if [ "$MODE" = main ]; then
    SRC="src/main/java stubs"
    CLASSES=$OUT/classes
    rm -rf "$GEN" "$CLASSES" && mkdir -p "$GEN/r" "$GEN/apt" "$CLASSES"
    PLUGIN=()
    if [ -f src/main/AndroidManifest.xml ]; then
        PKGS=$(for d in $AARS; do
            if [ -s "$d"R.txt ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml; fi
        done | sort -u | paste -sd:)
        RES=(-S src/main/res)
        for d in $AARS; do if [ -d "$d"res ]; then RES+=(-S "$d"res); fi; done
        ASSETS=()
        [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
        aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
            "${ASSETS[@]}" -I "$FRAMEWORK" -J "$GEN/r" -F "$OUT/resources.ap_" \
            --extra-packages "obtebex.library.picture:obtebex.library.ffmpeg:com.jaeger.library:$PKGS"
        if [ -d src/main/res/layout ]; then
            PLUGIN=(-Xplugin="$TOOLS/kotlin-android-extensions.jar"
                -P plugin:org.jetbrains.kotlin.android:package=com.brivira.menpaier
                -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res")
        fi
    fi
    # Glide's compiler writes creation.app.GlideApp, GlideRequests and GlideRequest from the @GlideModule.
    MODULES=$(grep -rl '^@GlideModule' --include=*.java src/main/java | left_out || true)
    if [ -n "$MODULES" ]; then
        javac -nowarn -encoding UTF-8 -proc:only -processorpath "$TOOLS/compiler.jar:$CP" -cp "$CP" \
            -s "$GEN/apt" -d "$CLASSES" $MODULES
    fi
else
    SRC="src/test/java"
    CLASSES=$OUT/test-classes
    mkdir -p "$CLASSES"
    CP=$OUT/classes:$CP
    PLUGIN=()
fi

SRC=$(for d in $SRC; do if [ -d "$d" ]; then echo "$d"; fi; done)
find $SRC -name '*.kt' -o -name '*.java' 2>/dev/null | sort | left_out > "$OUT/sources-$MODE.txt"
find "$GEN" -name '*.java' 2>/dev/null >> "$OUT/sources-$MODE.txt" || true
[ "$MODE" = test ] && sed -i "\|^$GEN/|d" "$OUT/sources-$MODE.txt"

if grep -q '\.kt$' "$OUT/sources-$MODE.txt"; then
    # android-all 35 has real @Nullable annotations that the old code predates.
    $KOTLINC -no-stdlib -no-reflect -jvm-target 1.8 -nowarn -Xjsr305=under-migration:warn \
        -Xnullability-annotations=@android.annotation:warn \
        -cp "$CP" -d "$CLASSES" "${PLUGIN[@]}" @"$OUT/sources-$MODE.txt"
fi
grep '\.java$' "$OUT/sources-$MODE.txt" > "$OUT/java-$MODE.txt" || true
if [ -s "$OUT/java-$MODE.txt" ]; then
    rc=0
    javac -nowarn -encoding UTF-8 --release 8 -proc:none -cp "$CLASSES:$CP" -d "$CLASSES" @"$OUT/java-$MODE.txt" \
        > "$OUT/javac-$MODE.log" 2>&1 || rc=$?
    grep -v '^Note: ' "$OUT/javac-$MODE.log" || true
    [ $rc = 0 ]
fi

if [ "$MODE" = main ]; then
    # Data files that the stand-ins in stubs/ read from the class path.
    if [ -d stubs ]; then
        (cd stubs && find . -type f ! -name '*.java' ! -name '*.kt' ! -name '*.md' -exec cp --parents {} "$CLASSES" \;)
    fi
elif [ -f "$OUT/resources.ap_" ]; then
    mkdir -p "$CLASSES/com/android/tools"
    cat > "$CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.brivira.menpaier
EOF
fi
