import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The app's source set (run by exec-maven-plugin in generate-sources:
 * `java tools/SourceSet.java SRC LIST OUT`): copies every file under SRC (src/main/java) that
 * LIST (excluded-sources.txt) does not name into OUT, which kotlinc and javac compile.
 * LIST holds one path under SRC a line; a folder ends in '/'; '#' starts a comment.
 * Files that left SRC or came onto LIST are removed from OUT; unchanged files are not rewritten.
 * With a fourth argument CLASSES (target/classes), the class files that an earlier compile wrote
 * there (newer than the AAR classes that AndroidPrep extracted) are removed, so that no class of a
 * file that has left the build stays on the class path.
 */
public class SourceSet {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
    List<String> files = new ArrayList<>(), folders = new ArrayList<>();
    if (Files.exists(list)) {
      for (String line : Files.readAllLines(list)) {
        line = line.replaceAll("#.*", "").strip();
        if (line.endsWith("/**")) line = line.substring(0, line.length() - 2);
        if (!line.isEmpty()) (line.endsWith("/") ? folders : files).add(line);
      }
    }
    Set<Path> kept = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(p).toString().replace('\\', '/');
        if (files.contains(rel) || folders.stream().anyMatch(rel::startsWith)) continue;
        Path target = out.resolve(rel);
        kept.add(target);
        byte[] data = Files.readAllBytes(p);
        if (Files.exists(target) && Arrays.equals(data, Files.readAllBytes(target))) continue;
        Files.createDirectories(target.getParent());
        Files.write(target, data);
      }
    }
    if (Files.isDirectory(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          if (!kept.contains(p)) Files.delete(p);
        }
      }
    }
    System.out.println("[source-set] " + kept.size() + " files in " + out);
    Path marker = args.length > 3 ? Paths.get(args[3], ".aar-classes") : null;
    if (marker != null && Files.exists(marker)) {
      long extracted = Files.getLastModifiedTime(marker).toMillis();
      try (Stream<Path> s = Files.walk(marker.getParent())) {
        for (Path p : s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
          if (Files.getLastModifiedTime(p).toMillis() > extracted) Files.delete(p);
        }
      }
    }
  }
}
