#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (see pom.xml).

1. Copies src/main/java to target/app-src, less the files named in build/left-out.txt.
2. Unpacks every AAR that pom.xml names to target/aar, and their classes.jar (and libs/*.jar)
   into target/classes, so that they are on the compile and test class paths; each build starts
   target/classes afresh.
3. Compiles the AARs' res/ and src/main/res with Debian's aapt2, links one resource package
   against framework-res.apk (ids pinned by build/stable-ids*.txt), and writes the R classes:
   final ones for the app's packages, and one for each library from its own R.txt.
4. Writes test_config.properties, through which Robolectric finds the linked resources.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AAR = os.path.join(TARGET, 'aar')
OUT = os.path.join(TARGET, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.galdatec.hatch'
# Packages of the app whose R the code names; they share the app's ids.
APP_R_PACKAGES = [APP_PACKAGE, 'app', 'app.databinding2', 'app.util.theme', 'com.galdatec.hatch.feed',
                  'com.galdatec.hatch.chat', 'com.galdatec.hatch.eventcheckin',
                  'com.galdatec.hatch.uicommon', 'com.demo.fresh.dev', 'app.maps.cluster']
# The framework that aapt2 links against here is API 29: newer qualifiers and attributes are left out.
NEWER_QUALIFIER = re.compile(r'-v(3[0-9]|[4-9][0-9])\b')
NEWER_ATTRS = re.compile(r'\s(android:lStar|app:lStar)="[^"]*"|\s*<attr name="android:lStar"/>')
# Debian's aapt2 knows no <macro>: each one is written out where it is used.
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def copy_sources():
    src, dst = os.path.join(ROOT, 'src/main/java'), os.path.join(TARGET, 'app-src')
    with open(os.path.join(ROOT, 'build/left-out.txt')) as f:
        left_out = {l.strip() for l in f if l.strip() and not l.startswith('#')}
    wanted = set()
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), src)
            if rel not in left_out and name.endswith(('.kt', '.java')):
                wanted.add(rel)
    for d, _, files in os.walk(dst):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, name))
    for rel in wanted:
        s, t = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(t) or os.path.getmtime(t) < os.path.getmtime(s):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)


def unpack_aars(repository):
    """Unpacks each AAR that pom.xml names (Maven has fetched it into the local repository);
    the classes of test-scope ones go straight onto the test class path."""
    pom = open(os.path.join(ROOT, 'pom.xml'), encoding='utf-8').read()
    for g, a, v, scope in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>(<scope>test</scope>)?', pom):
        aar = os.path.join(repository, *g.split('.'), a, v, '%s-%s.aar' % (a, v))
        if scope:
            with zipfile.ZipFile(aar) as z, zipfile.ZipFile(z.open('classes.jar')) as jar:
                jar.extractall(os.path.join(TARGET, 'test-classes'), [m for m in jar.namelist() if m.endswith(('.class', '.kotlin_module'))])
            continue
        d = os.path.join(AAR, g + ':' + a)
        if os.path.isdir(d) and zipfile.ZipFile(aar).getinfo('classes.jar').file_size != os.path.getsize(os.path.join(d, 'classes.jar')):
            # pom.xml names another version than the one unpacked: unpack it afresh, classes and resources too.
            shutil.rmtree(d)
            for stale in (os.path.join(OUT, 'classes.stamp'), os.path.join(OUT, 'flat', g + ':' + a + '.zip')):
                if os.path.exists(stale):
                    os.remove(stale)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d, [m for m in z.namelist() if not m.startswith('jni/')])


def libraries():
    return sorted(n for n in os.listdir(AAR) if os.path.isdir(os.path.join(AAR, n))) if os.path.isdir(AAR) else []


def unpack_classes():
    """The AARs' classes are unpacked once to target/aar-classes; each build starts target/classes
    afresh from them (hard links), so that no class of a file now left out stays behind."""
    lib_classes = os.path.join(TARGET, 'aar-classes')
    stamp = os.path.join(OUT, 'classes.stamp')
    unpacked = '\n'.join(libraries())
    if not (os.path.isdir(lib_classes) and os.path.exists(stamp) and open(stamp).read() == unpacked):
        shutil.rmtree(lib_classes, ignore_errors=True)
        for lib in libraries():
            d = os.path.join(AAR, lib)
            jars = [os.path.join(d, 'classes.jar')]
            if os.path.isdir(os.path.join(d, 'libs')):
                jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs')) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for m in z.namelist():
                            # Kotlin finds top-level and extension functions through META-INF/*.kotlin_module.
                            if (m.endswith('.class') and not m.startswith('META-INF/')) or m.endswith('.kotlin_module'):
                                z.extract(m, lib_classes)
        os.makedirs(OUT, exist_ok=True)
        open(stamp, 'w').write(unpacked)
    for d in ('classes', 'kotlin-classes'):
        shutil.rmtree(os.path.join(TARGET, d), ignore_errors=True)
    shutil.copytree(lib_classes, os.path.join(TARGET, 'classes'), copy_function=os.link)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def compile_res(name, res_dir):
    flat = os.path.join(OUT, 'flat', name + '.zip')
    if os.path.exists(flat) and name != 'app':
        return flat
    staged = os.path.join(OUT, 'res', name)
    shutil.rmtree(staged, ignore_errors=True)
    macros = {}
    for d in os.listdir(res_dir):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res_dir, d)):
                macros.update(MACRO.findall(open(os.path.join(res_dir, d, f), encoding='utf-8').read()))

    def expand(text):
        text = MACRO.sub('', text)
        while '@macro/' in text:
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        return NEWER_ATTRS.sub('', text)
    for d in os.listdir(res_dir):
        if NEWER_QUALIFIER.search(d):
            continue
        os.makedirs(os.path.join(staged, d))
        for f in os.listdir(os.path.join(res_dir, d)):
            s, t = os.path.join(res_dir, d, f), os.path.join(staged, d, f)
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                open(t, 'w', encoding='utf-8').write(expand(text))
            else:
                shutil.copy(s, t)
    os.makedirs(os.path.dirname(flat), exist_ok=True)
    run(['aapt2', 'compile', '--dir', staged, '-o', flat + '.part'])
    os.replace(flat + '.part', flat)
    return flat


def read_symbols(path):
    """R.txt: 'int type name 0x7f..' and 'int[] styleable name { .. }' lines."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, final):
    by_type = {}
    for (t, n), (kind, value) in sorted(symbols.items()):
        by_type.setdefault(t, []).append((kind, n, value))
    mod = 'public static final' if final else 'public static'
    lines = ['package %s;' % package, '', 'public final class R {']
    for t, entries in sorted(by_type.items()):
        lines.append('  public static final class %s {' % t)
        for kind, n, value in entries:
            lines.append('    %s %s %s = %s;' % (mod, kind, n, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(TARGET, 'generated-sources/r', *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def link():
    flats, lib_packages = [], {}
    for lib in libraries():
        d = os.path.join(AAR, lib)
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            flats.append(compile_res(lib, os.path.join(d, 'res')))
        if os.path.exists(os.path.join(d, 'R.txt')) and os.path.exists(os.path.join(d, 'AndroidManifest.xml')):
            lib_packages[manifest_package(os.path.join(d, 'AndroidManifest.xml'))] = os.path.join(d, 'R.txt')
    app_res = os.path.join(ROOT, 'src/main/res')
    if os.path.isdir(app_res):
        flats.append(compile_res('app', app_res))
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '--auto-add-overlay', '--no-version-vectors', '-o', os.path.join(OUT, 'resources.apk'),
           '--output-text-symbols', os.path.join(OUT, 'R.txt'), '--emit-ids', os.path.join(OUT, 'ids.txt')]
    # Resource ids that the code writes as numbers, pinned: every build/stable-ids*.txt, merged.
    pins = sorted(f for f in os.listdir(os.path.join(ROOT, 'build')) if f.startswith('stable-ids'))
    if pins:
        stable = os.path.join(OUT, 'stable-ids.txt')
        with open(stable, 'w') as out:
            for f in pins:
                out.write(open(os.path.join(ROOT, 'build', f)).read().rstrip('\n') + '\n')
        cmd += ['--stable-ids', stable]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for f in flats:
        cmd += ['-R', f]
    run(cmd)
    symbols = read_symbols(os.path.join(OUT, 'R.txt'))
    shutil.rmtree(os.path.join(TARGET, 'generated-sources/r'), ignore_errors=True)
    for package in APP_R_PACKAGES:
        write_r(package, symbols, True)
    for package, rtxt in lib_packages.items():
        if package in APP_R_PACKAGES:
            continue
        own = {}
        for (t, n), (kind, value) in read_symbols(rtxt).items():
            # A styleable index of a framework attribute left out above reads the library's own.
            alias = (t, n.replace('_android_', '_')) if '_android_' in n else None
            own[(t, n)] = symbols.get((t, n)) or symbols.get(alias) or (kind, '{ }' if kind == 'int[]' else '0')
        write_r(package, own, False)
    tests = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(tests, exist_ok=True)
    with open(os.path.join(tests, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(OUT, 'resources.apk'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else os.path.join(OUT, 'assets')))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    copy_sources()
    unpack_aars(sys.argv[1] if len(sys.argv) > 1 else '')
    unpack_classes()
    link()
