/*
 * Plain JUnit tests of ObjConfiguracionBLL's file-backed settings: use count, image tag and image
 * position, all kept in a file under the directory passed to each call. A fresh TemporaryFolder
 * per test isolates the files.
 */
package com.dalnebex.elbotonrojo.bussines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObjConfiguracionBLLTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /**
     * The values read when no usable file exists: use count 0, tag null and position 0.
     */
    private static void assertDefaults(File ruta) {
        assertEquals(0, ObjConfiguracionBLL.getUso(ruta));
        assertNull(ObjConfiguracionBLL.getTagImagen(ruta));
        assertEquals(0, ObjConfiguracionBLL.getPosicionImagen(ruta));
    }

    @Test
    public void usesTagAndPositionAreKeptInTheFile() {
        File ruta = carpeta.getRoot();

        ObjConfiguracionBLL.addUso(ruta);
        // Each addUso adds one, so two calls read back as 2.
        ObjConfiguracionBLL.addUso(ruta);
        ObjConfiguracionBLL.addTagImagen("logo", ruta);
        ObjConfiguracionBLL.addPosicionImagen(7, ruta);

        assertEquals(2, ObjConfiguracionBLL.getUso(ruta));
        assertEquals("logo", ObjConfiguracionBLL.getTagImagen(ruta));
        assertEquals(7, ObjConfiguracionBLL.getPosicionImagen(ruta));
    }

    @Test
    public void aMissingOrForeignFileReadsAsTheDefaults() throws Exception {
        assertDefaults(carpeta.getRoot());

        // Writes a serialized String under the settings file name, so reading it finds an object
        // of the wrong type. That must also give the defaults instead of an error.
        try (ObjectOutputStream otro = new ObjectOutputStream(
                new FileOutputStream(new File(carpeta.getRoot(), "ObjConfiguracion.dat")))) {
            otro.writeObject("no es una configuracion");
        }
        assertDefaults(carpeta.getRoot());
    }
}
