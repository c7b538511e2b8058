#!/usr/bin/env python3
"""Puts the AARs on the class paths and makes the app's resources with Debian's aapt (run by Maven in generate-sources).

- Each AAR in target/aars/main (target/aars/test) is unpacked; its classes.jar and libs/*.jar go into target/classes
  (target/test-classes).
- The app's res (src/main/res) and each main AAR's res (copies, with the aapt2-only forms rewritten for aapt v1) and
  assets are compiled by aapt into target/resources.ap_, with com.evlenia.android.R in target/generated-sources/r.
- Each library with resources gets its own R class holding the symbols of its R.txt with the app's values;
  com.wg.helperlibrary gets the symbols its sources use.
- Robolectric finds the resources through com/android/tools/test_config.properties on the test class path.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
APP_ASSETS = os.path.join(ROOT, 'src/main/assets')
GEN = os.path.join(T, 'generated-sources/r')
FIRST = ['material', 'appcompat']  # their res overlay the other libraries'


def unpack(kind, classes):
    src = os.path.join(T, 'aars', kind)
    out = []
    if not os.path.isdir(src):
        return out
    os.makedirs(classes, exist_ok=True)
    for f in sorted(os.listdir(src)):
        if not f.endswith('.aar'):
            continue
        d = os.path.join(T, 'aar', f[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(src, f)) as z:
                z.extractall(d)
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for j in jars:
            if os.path.isfile(j):
                with zipfile.ZipFile(j) as z:
                    for n in z.namelist():
                        if not n.endswith('/') and not n.startswith('META-INF/MANIFEST'):
                            z.extract(n, classes)
        out.append(d)
    return out


def package_of(manifest):
    m = re.search(r'package\s*=\s*"([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def copy_res(aar_dir):
    """A copy of an AAR's res with the forms aapt v1 rejects rewritten."""
    name = os.path.basename(aar_dir)
    dst = os.path.join(T, 'aar-res', name)
    if os.path.isdir(dst):
        return dst
    shutil.copytree(os.path.join(aar_dir, 'res'), dst)
    for dirpath, _, files in os.walk(dst):
        values = os.path.basename(dirpath).startswith('values')
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dirpath, f)
            s = open(p, encoding='utf-8').read()
            if values:
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>',
                           lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
            else:
                t = re.sub(r'"@id/', '"@+id/', s)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
    return dst


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    syms = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, wanted, app):
    by_type = {}
    for key in sorted(wanted):
        if key in app:
            by_type.setdefault(key[0], []).append((key[1],) + app[key])
    if not by_type:
        return
    lines = ['/* Made by build/prepare.py from aapt\'s symbols. */', 'package %s;' % package, '',
             'public final class R {']
    for t in sorted(by_type):
        lines.append('  public static final class %s {' % t)
        for name, decl, value in by_type[t]:
            lines.append('    public static %s %s = %s;' % (decl, name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(GEN, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def source_symbols(folder):
    used = set()
    for dirpath, _, files in os.walk(folder):
        for f in files:
            if f.endswith(('.kt', '.java')):
                used.update(re.findall(r'\bR\.(\w+)\.(\w+)', open(os.path.join(dirpath, f), encoding='utf-8').read()))
    return used


def main():
    # A fresh class output each build: classes of files since excluded must not satisfy their callers.
    # With "tests-only" (the Maven profile), the main classes and resources of the last full build stay.
    tests_only = sys.argv[1:] == ['tests-only']
    for d in ('test-classes',) if tests_only else ('classes', 'test-classes'):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    unpack('test', os.path.join(T, 'test-classes'))
    if tests_only:
        return write_test_config()
    main_aars = unpack('main', os.path.join(T, 'classes'))

    with_res = [d for d in main_aars if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res'))]
    rank = lambda d: next((i for i, p in enumerate(FIRST) if os.path.basename(d).startswith(p + '-')), len(FIRST))
    with_res.sort(key=lambda d: (rank(d), os.path.basename(d)))

    assets = os.path.join(T, 'merged-assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for d in [os.path.join(a, 'assets') for a in main_aars] + [APP_ASSETS]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols = os.path.join(T, 'r-symbols')
    os.makedirs(symbols, exist_ok=True)
    target_sdk = re.search(r'targetSdkVersion\s*=\s*"(\d+)"', open(MANIFEST, encoding='utf-8').read())
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK, '-A', assets,
           '--min-sdk-version', '21', '--target-sdk-version', target_sdk.group(1) if target_sdk else '34',
           '--output-text-symbols', symbols, '-J', GEN, '-F', apk]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for d in with_res:
        cmd += ['-S', copy_res(d)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')

    app = read_symbols(os.path.join(symbols, 'R.txt'))
    for d in with_res:
        rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if os.path.isfile(rtxt) and os.path.isfile(manifest):
            write_r(package_of(manifest), read_symbols(rtxt).keys(), app)
    helper = source_symbols(os.path.join(ROOT, 'src/main/java/com/wg/helperlibrary'))
    helper |= {k for k in app if k[0] == 'styleable' and any(k[1].startswith(n + '_') for t, n in helper if t == 'styleable')}
    write_r('com.wg.helperlibrary', helper, app)

    write_test_config()


def write_test_config():
    apk, assets = os.path.join(T, 'resources.ap_'), os.path.join(T, 'merged-assets')
    config = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=com.evlenia.android\n' % (apk, MANIFEST, assets))


if __name__ == '__main__':
    main()
