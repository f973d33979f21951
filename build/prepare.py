#!/usr/bin/env python3
"""Build step (generate-sources): copies the app's sources that are in the build, unpacks the AARs
that Maven copied into target/aar, rewrites their resources for Debian's aapt (v1) and runs aapt to
make the R classes and the resources apk that Robolectric reads."""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
APP_SRC = os.path.join(T, 'app-src')
R_SRC = os.path.join(T, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def ant_regex(pattern):
    p = pattern.strip().lstrip('/')
    if p.endswith('/'):
        p += '**'
    out, i = '', 0
    while i < len(p):
        if p.startswith('**/', i):
            out, i = out + '(?:.*/)?', i + 3
        elif p.startswith('**', i):
            out, i = out + '.*', i + 2
        elif p[i] == '*':
            out, i = out + '[^/]*', i + 1
        elif p[i] == '?':
            out, i = out + '[^/]', i + 1
        else:
            out, i = out + re.escape(p[i]), i + 1
    return re.compile(out + '$')


def copy_sources():
    patterns = []
    with open(os.path.join(ROOT, 'excluded-sources.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(ant_regex(line))
    shutil.rmtree(APP_SRC, ignore_errors=True)
    for d, _, files in os.walk(SRC):
        for name in files:
            full = os.path.join(d, name)
            rel = os.path.relpath(full, SRC).replace(os.sep, '/')
            if any(p.match(rel) for p in patterns):
                continue
            dest = os.path.join(APP_SRC, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(full, dest)


def uses_support_library(aar):
    """An AAR outside AndroidX whose classes name the old support library."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
        if 'classes.jar' not in z.namelist() or re.search(r'package="androidx\.', manifest):
            return False
        with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as jar:
            return any(b'android/support/' in jar.read(m) for m in jar.namelist() if m.endswith('.class'))


def jetify(aar):
    """An AAR compiled against the old support library (vlayout) is rewritten to AndroidX by the
    served jetifier (build/Jetify.java); its classes then replace any earlier unconverted ones."""
    if not uses_support_library(aar):
        return aar, False
    out = os.path.join(T, 'aar', 'jetified', os.path.basename(aar)[:-4] + '-jetified.aar')
    if not os.path.exists(out):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        jars = os.path.join(T, 'jetifier')
        cp = os.pathsep.join(os.path.join(jars, j) for j in sorted(os.listdir(jars)))
        subprocess.run(['java', '-cp', cp, os.path.join(ROOT, 'build', 'Jetify.java'), aar, out], check=True)
    return out, True


def explode(aar, into, exploded, overwrite=False):
    """Unzips one AAR and puts its classes (classes.jar and libs/*.jar) into the given classes dir."""
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(exploded, name)
    if not os.path.exists(os.path.join(dest, '.done')):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        open(os.path.join(dest, '.done'), 'w').close()
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    # .kotlin_module files let kotlinc find the top-level functions of Kotlin AARs (viewModelScope)
                    if (member.endswith('.class') and not member.startswith('META-INF/versions')) or member.endswith('.kotlin_module'):
                        target = os.path.join(into, member)
                        if overwrite or not os.path.exists(target):
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            with open(target, 'wb') as out:
                                out.write(z.read(member))
    return dest


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_res(src, dest, macros):
    shutil.rmtree(dest, ignore_errors=True)
    for sub in os.listdir(src):
        if re.search(r'-v3\d\b', sub):
            continue
        os.makedirs(os.path.join(dest, sub), exist_ok=True)
        for name in os.listdir(os.path.join(src, sub)):
            data = open(os.path.join(src, sub, name), 'rb').read()
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                if sub.startswith('values'):
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
                    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
                    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
                    text = MACRO.sub('', text)
                else:
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                if sub.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            with open(os.path.join(dest, sub, name), 'wb') as out:
                out.write(data)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


def main():
    copy_sources()
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    exploded = os.path.join(T, 'aar', 'exploded')
    main_aars = sorted(os.listdir(os.path.join(T, 'aar', 'main')))
    test_aars = [a for a in sorted(os.listdir(os.path.join(T, 'aar', 'all'))) if a not in main_aars]
    for a in test_aars:
        explode(os.path.join(T, 'aar', 'all', a), test_classes, exploded)
    lib_res, packages, macros = [], [], {}
    dirs = []
    for a in main_aars:
        aar, jetified = jetify(os.path.join(T, 'aar', 'main', a))
        dirs.append(explode(aar, classes, exploded, overwrite=jetified))
    for d in dirs:
        values = os.path.join(d, 'res', 'values', 'values.xml')
        if os.path.exists(values):
            macros.update(MACRO.findall(open(values, encoding='utf-8').read()))
    for d in dirs:
        packages.append(package_of(os.path.join(d, 'AndroidManifest.xml')))
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            out = os.path.join(T, 'aar', 'res', os.path.basename(d))
            rewrite_res(os.path.join(d, 'res'), out, macros)
            lib_res.append(out)
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in lib_res:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-J', R_SRC, '-F', os.path.join(T, 'resources.ap_')]
    extra = sorted(set(packages) - {'com.pelmevex.app85648'})
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    for d, _, files in os.walk(R_SRC):
        for name in files:
            path = os.path.join(d, name)
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
            text = re.sub(r'\n\s*\n', '\n', text)
            open(path, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    sys.exit(main())
