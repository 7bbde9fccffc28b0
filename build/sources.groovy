// The sources that compile: src/main/java less every path named in build/excluded/*.txt, plus stubs/.
// Run by gmavenplus-plugin in generate-sources (bindings: project, log). Copies them to
// target/included-sources, the one source root that kotlinc and javac read.
// A list line: a path relative to src/main/java, then a short reason after '#'; '#' lines are comments.
import java.nio.file.Files
import java.nio.file.StandardCopyOption

File base = project.basedir
File out = new File(project.build.directory, 'included-sources')
Set<String> excluded = new HashSet<>()
new File(base, 'build/excluded').eachFileMatch(~/.*\.txt/) { File list ->
    list.eachLine('UTF-8') { String line ->
        String path = line.replaceFirst(/#.*$/, '').trim()
        if (path) excluded << path
    }
}
out.deleteDir(); out.mkdirs()
int copied = 0
def copyTree = { File root, boolean filter ->
    if (!root.isDirectory()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        if (!(f.name.endsWith('.java') || f.name.endsWith('.kt'))) return
        String rel = root.toPath().relativize(f.toPath()).toString()
        if (filter && excluded.contains(rel)) return
        File to = new File(out, rel); to.parentFile.mkdirs()
        Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING)
        copied++
    }
}
copyTree(new File(base, 'src/main/java'), true)
copyTree(new File(base, 'stubs'), false)
project.compileSourceRoots.clear()
project.addCompileSourceRoot(out.path)
log.info("sources: ${copied} files compile, ${excluded.size()} kept out by build/excluded/*.txt")
