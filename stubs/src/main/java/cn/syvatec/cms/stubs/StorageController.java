/*
 * Stand-in for the platform server's file storage: each upload is kept on disk as
 * storage-dir/{id}/{file name}, under a 32-character id, and given back by that id with the content
 * type of its name.
 */
package cn.syvatec.cms.stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class StorageController {

    @Value("${stubs.storage-dir}")
    private String storageDir;

    /**
     * Keeps the file and answers its id as plain text.
     */
    @PostMapping("/public/rest/storage/file/upload")
    public String upload(@RequestParam("file") MultipartFile file) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        Path folder = Files.createDirectories(Paths.get(storageDir, id));
        Files.copy(file.getInputStream(), folder.resolve(StringUtils.getFilename(file.getOriginalFilename())));
        return id;
    }

    @GetMapping("/public/rest/storage/file/download/{id:[0-9a-f]{32}}")
    public ResponseEntity<Resource> download(@PathVariable(name = "id") String id) throws IOException {
        Path folder = Paths.get(storageDir, id);
        if (!Files.isDirectory(folder)) {
            return ResponseEntity.notFound().build();
        }
        Path stored;
        try (Stream<Path> files = Files.list(folder)) {
            stored = files.findFirst().get();
        }
        String name = stored.getFileName().toString();
        return ResponseEntity.ok()
                .contentType(MediaTypeFactory.getMediaType(name).orElse(MediaType.APPLICATION_OCTET_STREAM))
                .header(HttpHeaders.CONTENT_DISPOSITION,
                        ContentDisposition.builder("inline").filename(name, StandardCharsets.UTF_8).build().toString())
                .body(new FileSystemResource(stored.toFile()));
    }
}
