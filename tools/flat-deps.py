#!/usr/bin/env python3
"""Resolve Android (AAR + jar) dependencies the way Gradle would, and print a flat, pinned
<dependency> list for pom.xml in which every entry has <exclusions>*:*</exclusions>.

Why: the poms of many AARs name their AAR dependencies without <type>aar</type> (Maven then looks for
a .jar that does not exist), some pin siblings with ranges like [1.7.1] that Maven refuses to reconcile,
and Maven takes the nearest version where Gradle takes the highest. A flat list avoids all three.

usage: flat-deps.py [--scope S] [--pin G:A=V ...] G:A:V [G:A:V ...]
  downloads missing poms with mvn (Maven Central), then prints the XML on stdout.
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

REPO = os.environ.get("MAVEN_REPO", os.path.expanduser("~/.m2/repository"))
NS = re.compile(r"\{.*?\}")


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            rank = {"alpha": -3, "beta": -2, "rc": -1, "snapshot": -4}.get(re.sub(r"\d+$", "", p.lower()), 0)
            num = re.search(r"(\d+)$", p)
            key.append((1 if rank < 0 else 3, rank, int(num.group(1)) if num else 0, p))
    return key


def vmax(a, b):
    if a is None:
        return b
    try:
        return a if vkey(a) >= vkey(b) else b
    except TypeError:
        return max(a, b)


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, "%s-%s.pom" % (a, v))


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    with tempfile.TemporaryDirectory() as d:
        deps = "".join(
            "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>pom</type>"
            "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" % x
            for x in gavs)
        with open(os.path.join(d, "pom.xml"), "w") as fh:
            fh.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                     "<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging>"
                     "<dependencies>%s</dependencies></project>" % deps)
        r = subprocess.run(["mvn", "-q", "-B", "-fae", "dependency:resolve"], cwd=d, capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write("warning: some poms could not be fetched:\n%s\n" % r.stdout[-2000:])


def strip(tree):
    for el in tree.iter():
        el.tag = NS.sub("", el.tag)
    return tree


class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        k = (g, a, v)
        if k not in cls.cache:
            p = pom_path(g, a, v)
            if not os.path.exists(p):
                fetch([k])
            cls.cache[k] = Pom(g, a, v, strip(ET.parse(p).getroot())) if os.path.exists(p) else None
        return cls.cache[k]

    def __init__(self, g, a, v, root):
        self.g, self.a, self.v, self.root = g, a, v, root
        par = root.find("parent")
        self.parent = None
        if par is not None:
            self.parent = Pom.load(par.findtext("groupId"), par.findtext("artifactId"), par.findtext("version"))
        self.props = dict(self.parent.props) if self.parent else {}
        pr = root.find("properties")
        if pr is not None:
            for e in pr:
                self.props[e.tag] = (e.text or "").strip()
        self.props.update({"project.version": v, "project.groupId": g, "version": v, "pom.version": v,
                           "project.parent.version": self.parent.v if self.parent else v})
        self.packaging = (root.findtext("packaging") or "jar").strip()
        self.dm = dict(self.parent.dm) if self.parent else {}
        self.constraints = {}  # Gradle constraints are published as the pom's own dependencyManagement
        for d in root.findall("dependencyManagement/dependencies/dependency"):
            ver = self.expand(d.findtext("version") or "")
            ga = (self.expand(d.findtext("groupId")), self.expand(d.findtext("artifactId")))
            self.dm[ga] = ver
            if (d.findtext("scope") or "").strip() != "import" and ver:
                self.constraints[ga] = re.sub(r"^[\[(]\s*([^,\])]*).*$", r"\1", ver).strip()

    def expand(self, s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s or "")
            if s2 == s:
                break
            s = s2
        return s.strip()

    def deps(self, scopes):
        out = []
        for d in self.root.findall("dependencies/dependency"):
            scope = (d.findtext("scope") or "compile").strip()
            if scope not in scopes or (d.findtext("optional") or "").strip() == "true":
                continue
            g, a = self.expand(d.findtext("groupId")), self.expand(d.findtext("artifactId"))
            v = self.expand(d.findtext("version") or "") or self.dm.get((g, a), "")
            m = re.match(r"^[\[(]\s*([^,\])]*)", v)
            if m:
                v = m.group(1).strip()
            if not v or "$" in v:
                sys.stderr.write("warning: no version for %s:%s in %s:%s:%s\n" % (g, a, self.g, self.a, self.v))
                continue
            out.append((g, a, v, (d.findtext("type") or "").strip()))
        return out


def main():
    args = sys.argv[1:]
    scopes = {"compile", "runtime"}
    pins, roots = {}, []
    while args:
        x = args.pop(0)
        if x == "--pin":
            ga, v = args.pop(0).split("=")
            pins[tuple(ga.split(":"))] = v
        elif x == "--scope":
            scopes = set(args.pop(0).split(","))
        else:
            g, a, v = x.split(":")[:3]
            roots.append((g, a, v))
    selected = {}
    for g, a, v in roots:
        selected[(g, a)] = vmax(selected.get((g, a)), v)
    selected.update(pins)
    while True:
        requested = dict(selected)
        seen, todo = set(), list(selected.items())
        while todo:
            batch = [(g, a, v) for (g, a), v in todo if (g, a) not in seen]
            fetch(batch)
            nxt = []
            for (g, a), _ in todo:
                if (g, a) in seen:
                    continue
                seen.add((g, a))
                pom = Pom.load(g, a, requested[(g, a)])
                if pom is None:
                    sys.stderr.write("warning: no pom for %s:%s:%s\n" % (g, a, requested[(g, a)]))
                    continue
                for k, cv in pom.constraints.items():  # align siblings (lifecycle-*, core-ktx, ...)
                    if k in requested and k not in pins and vmax(requested[k], cv) != requested[k]:
                        requested[k] = cv
                        nxt.append((k, cv))
                for dg, da, dv, _t in pom.deps(scopes):
                    k = (dg, da)
                    if k in pins:
                        continue
                    requested[k] = vmax(requested.get(k), dv)
                    nxt.append((k, requested[k]))
            todo = nxt
        if requested == selected:
            break
        selected = requested
    print("    <!-- generated by tools/flat-deps.py %s -->" % " ".join(sys.argv[1:]).replace("--", "-"))
    for (g, a), v in sorted(selected.items()):
        pom = Pom.load(g, a, v)
        packaging = pom.packaging if pom else "jar"
        if packaging == "pom":
            continue
        typ = "<type>aar</type>" if packaging == "aar" else ""
        print("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s"
              "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
              % (g, a, v, typ))


if __name__ == "__main__":
    main()
