/*
 * Lombok bean pairing a class path with a name, equal when both match.
 */
package de.norrerex.modblocker.file.structures;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data @AllArgsConstructor public class ClassDefinition {
    private String classpath;
    private String name;
}
