// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Keys are whole paths in one flat map; unlike Bukkit, a dotted path does not reach nested
     * sections.
     */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        Object value = values.get(path);
        return value instanceof List ? new ArrayList<>((List<String>) value) : new ArrayList<>();
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try {
            values = new Yaml().load(Files.readString(file.toPath()));
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
    }
}
