#!/usr/bin/env python3
"""Compute the Gradle-like dependency closure of Android (AAR) libraries and write it as a
Maven parent POM whose <dependencies> list every node flat, with its real type (aar/jar) and
wildcard exclusions, so that plain Maven can resolve them.

Why: androidx POMs (Gradle-published) name AAR dependencies without <type>, so Maven asks for
a .jar that does not exist; KMP siblings also pin each other with ranges like [1.7.6], which
Maven cannot mediate. Here every (group, artifact) takes the highest version requested anywhere
(Gradle's rule; a BOM line adds its versions as candidates), POMs are fetched with Maven itself.

usage: aar_closure.py deps.txt out-pom.xml [extra mvn args, e.g. -Dmaven.repo.local=...]
deps.txt lines:  [test] group:artifact:version   (a library the app or its tests use)
                 bom group:artifact:version      (its managed versions become candidates)
                 pin group:artifact|*:version    (a candidate version: aligns a group like Gradle's constraints)
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
SKIP_SCOPES = {'test', 'provided', 'system'}

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:  # qualifiers (alpha, beta, rc) sort below the release
            out.append((0, 0, p.lower()))
    out.append((1, 0, ''))
    return out

def norm_version(v):
    v = (v or '').strip()
    m = re.match(r'^[\[(]([^,\])]*)', v)
    if m:  # [1.7.6] or [1.2,2.0) -> lower bound
        return m.group(1).strip() or None
    return v or None

def local_repo(mvn_args):
    for a in mvn_args:
        if a.startswith('-Dmaven.repo.local='):
            return a.split('=', 1)[1]
    out = subprocess.run(['mvn', '-q', '-B', *mvn_args, 'help:evaluate',
                          '-Dexpression=settings.localRepository', '-DforceStdout'],
                         capture_output=True, text=True, cwd=tempfile.gettempdir())
    return out.stdout.strip().splitlines()[-1]

def pom_path(repo, g, a, v):
    return os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')

UNAVAILABLE = set()

def fetch_poms(repo, coords, mvn_args):
    """Download the POMs with Maven; remember those the registry does not serve."""
    missing = [c for c in coords if not os.path.exists(pom_path(repo, *c)) and c not in UNAVAILABLE]
    while missing:
        deps = ''.join(
            f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
            f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
            f'</exclusion></exclusions></dependency>' for g, a, v in missing)
        with tempfile.TemporaryDirectory() as d:
            with open(os.path.join(d, 'pom.xml'), 'w') as f:
                f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                        '<groupId>tmp</groupId><artifactId>fetch-poms</artifactId><version>0</version>'
                        f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
            r = subprocess.run(['mvn', '-q', '-B', *mvn_args, 'dependency:resolve'], cwd=d,
                               capture_output=True, text=True)
        if r.returncode == 0:
            return
        bad = {(g, a, v) for g, a, v in re.findall(r'([\w.\-]+):([\w.\-]+):pom:([\w.\-]+)', r.stdout)}
        bad &= set(missing)
        if not bad:
            sys.stderr.write(r.stdout[-4000:] + r.stderr[-2000:])
            sys.exit('aar_closure: fetching POMs failed')
        UNAVAILABLE.update(bad)
        missing = [c for c in missing if c not in bad]

def read_pom(repo, g, a, v, bom=False):
    path = pom_path(repo, g, a, v)
    root = ET.parse(path).getroot()
    t = lambda e, n: (e.findtext('m:' + n, namespaces=NS) or '').strip()
    packaging = t(root, 'packaging') or 'jar'
    deps = []
    if not bom and packaging != 'aar' and 'published-with-gradle-metadata' not in open(path).read():
        # a classic Maven POM (parents, properties): Maven resolves its own closure
        return 'maven-jar', deps, []
    for d in root.findall('m:dependencies/m:dependency', NS):
        if t(d, 'scope') in SKIP_SCOPES or t(d, 'optional') == 'true':
            continue
        ver = norm_version(t(d, 'version').replace('${project.version}', v))
        if ver is None and not t(d, 'version'):
            ver = '0'   # managed by a BOM: the BOM's candidate wins over '0'
        if ver is None or '$' in ver:
            sys.exit(f'aar_closure: {g}:{a}:{v} names {t(d,"groupId")}:{t(d,"artifactId")} without a plain version')
        excl = {(t(e, 'groupId'), t(e, 'artifactId')) for e in d.findall('m:exclusions/m:exclusion', NS)}
        deps.append((t(d, 'groupId'), t(d, 'artifactId'), ver, excl))
    managed = [(t(d, 'groupId'), t(d, 'artifactId'), norm_version(t(d, 'version')))
               for d in root.findall('m:dependencyManagement/m:dependencies/m:dependency', NS)]
    return packaging, deps, managed

def main():
    deps_txt, out_pom, mvn_args = sys.argv[1], sys.argv[2], sys.argv[3:]
    repo = local_repo(mvn_args)
    roots, boms, test_roots, pins = [], [], set(), {}
    for line in open(deps_txt):
        line = line.split('#', 1)[0].split()
        if not line:
            continue
        kind, coord = (line[0], line[1]) if len(line) == 2 else ('main', line[0])
        g, a, v = coord.split(':')
        if kind == 'bom':
            boms.append((g, a, v))
        elif kind == 'pin':   # a version candidate for g:a (or every artifact of g with a = *)
            pins.setdefault((g, a), set()).add(v)
        else:
            roots.append((g, a, v))
            if kind == 'test':
                test_roots.add((g, a))
    fetch_poms(repo, boms, mvn_args)
    candidates = {}   # (g,a) -> set of versions
    for b in boms:
        for g, a, v in read_pom(repo, *b, bom=True)[2]:
            if v:
                candidates.setdefault((g, a), set()).add(v)
    bom_pins = dict(candidates)
    excluded = set()
    requested = {}    # (g,a) -> set of versions requested by the graph
    edges = {}        # (g,a) -> set of (g,a) it needs (at its chosen version)
    for g, a, v in roots:
        requested.setdefault((g, a), set()).add(v)
    while True:
        chosen = {ga: max(vs | bom_pins.get(ga, set()) | pins.get(ga, set()) | pins.get((ga[0], '*'), set()),
                          key=vkey) for ga, vs in requested.items()}
        chosen = {ga: v for ga, v in chosen.items() if ga not in excluded}
        fetch_poms(repo, [(g, a, v) for (g, a), v in chosen.items()], mvn_args)
        before = {k: set(s) for k, s in requested.items()}
        nexcl = len(excluded)
        edges.clear()
        info = {}
        for (g, a), v in chosen.items():
            if (g, a, v) in UNAVAILABLE:
                info[(g, a)] = None
                continue
            packaging, deps, _ = read_pom(repo, g, a, v)
            info[(g, a)] = packaging
            edges[(g, a)] = set()
            for dg, da, dv, ex in deps:
                # a library named in deps.txt stays in even where some POM excludes it
                excluded |= {e for e in ex if '*' not in e} - {(rg, ra) for rg, ra, _ in roots}
                requested.setdefault((dg, da), set()).add(dv)
                edges[(g, a)].add((dg, da))
        if requested == before and len(excluded) == nexcl:
            break
    # reachability from roots (a dependency named only by a superseded version drops out)
    reach, stack = set(), [(g, a) for g, a, _ in roots]
    while stack:
        ga = stack.pop()
        if ga in reach or ga in excluded or ga not in chosen:
            continue
        reach.add(ga)
        stack.extend(edges.get(ga, ()))
    # main = reachable from non-test roots
    main, stack = set(), [(g, a) for g, a, _ in roots if (g, a) not in test_roots]
    while stack:
        ga = stack.pop()
        if ga in main or ga not in reach:
            continue
        main.add(ga)
        stack.extend(edges.get(ga, ()))
    gone = [f'{g}:{a}:{chosen[(g, a)]}' for g, a in reach if info.get((g, a)) is None]
    if gone:
        print('aar_closure: left out, not served: ' + ' '.join(sorted(gone)), file=sys.stderr)
        reach -= {ga for ga in reach if info.get(ga) is None}
    lines = []
    for ga in sorted(reach):
        g, a = ga
        packaging = info[ga]
        if packaging == 'pom':
            continue
        typ = 'aar' if packaging == 'aar' else 'jar'
        scope = '' if ga in main else '<scope>test</scope>'
        excl = '' if packaging == 'maven-jar' else \
            '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                     f'<version>{chosen[ga]}</version><type>{typ}</type>{scope}{excl}</dependency>')
    with open(out_pom, 'w') as f:
        f.write(f'''<?xml version="1.0" encoding="UTF-8"?>
<!-- GENERATED by scripts/aar_closure.py from {os.path.basename(deps_txt)}: do not edit by hand. -->
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>se.example</groupId>
  <artifactId>android-deps</artifactId>
  <version>0</version>
  <packaging>pom</packaging>
  <dependencies>
''' + '\n'.join(lines) + '''
  </dependencies>
</project>
''')
    by_group = {}
    for (g, a) in reach:
        by_group.setdefault(g, set()).add(chosen[(g, a)])
    for g, vs in sorted(by_group.items()):
        if len(vs) > 1:  # Gradle aligns such groups through module metadata; add a 'pin g:*:v' line
            print(f'aar_closure: note: {g} has versions {sorted(vs, key=vkey)}', file=sys.stderr)
    print(f'aar_closure: {len(lines)} artifacts ({sum(1 for l in lines if "<type>aar" in l)} AARs) -> {out_pom}')

main()
