package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DBPracticeTest {

    @Test
    public void getOnePrintsTheUserWithTheTypedId() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("2\n".getBytes()));
            System.setOut(new PrintStream(printed, true));
            DBPractice.getOne();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("ID:2\n Name:Alan Turing"));
    }
}
