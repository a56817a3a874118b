/*
 * Reading builds the lexer, then the parser over its token stream, and returns the Fwset that
 * parse produces. Writing walks the Fwset recursively: each nesting level adds one tab, and each
 * attribute goes on its own line. quote asks the lexer's isNameChar whether a name can stay
 * unquoted, which keeps written names readable by the lexer unchanged.
 */
package com.velrino.infrastructure.Fwset;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.antlr.runtime.ANTLRReaderStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

/**
 * Reads and writes the Fwset text format: "(name :attr (value) ...)". What toString writes,
 * readStream reads back to an equal Fwset.
 */
public class FwsetIo {

    /**
     * Unchecked, so both lexer errors and parser errors reach the caller without being declared.
     */
    public static class FwsetIoException extends RuntimeException {
        public FwsetIoException(String message) {
            super(message);
        }
    }

    private FwsetIo() {
    }

    public static Fwset readFile(String path) throws IOException {
        // The file is always decoded as UTF-8 whatever the platform default is, and
        // try-with-resources closes it.
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
            return readStream(reader);
        }
    }

    public static Fwset readStream(InputStreamReader reader) throws IOException {
        FwSetParseGrammarLexer lexer = new FwSetParseGrammarLexer(new ANTLRReaderStream(reader));
        FwSetParseGrammarParser parser = new FwSetParseGrammarParser(new CommonTokenStream(lexer));
        try {
            return parser.parse();
        } catch (RecognitionException e) {
            // Errors from the parser are turned into the same unchecked type that the lexer
            // throws.
            throw new FwsetIoException(e.toString());
        }
    }

    public static String toString(Fwset fwset) {
        StringBuilder sb = new StringBuilder();
        write(sb, fwset, "");
        sb.append('\n');
        return sb.toString();
    }

    private static void write(StringBuilder sb, Fwset fwset, String indent) {
        String name = fwset.getName();
        sb.append('(');
        // The lexer reads "(#" as a single token, so a name like "#abc" is written as "(#abc", and
        // only the rest of the name goes through quote.
        if (name != null && name.startsWith("#")) {
            sb.append('#');
            name = name.substring(1);
        }
        sb.append(quote(name));
        if (fwset.getAttributes() != null && !fwset.getAttributes().isEmpty()) {
            for (Fwset.Attribute attribute : fwset.getAttributes()) {
                // Each attribute starts a new line one tab deeper than its set, and its value is
                // written nested at that depth.
                sb.append('\n').append(indent).append("\t:").append(quote(attribute.getName())).append(' ');
                write(sb, attribute.getValue(), indent + "\t");
            }
            // The closing parenthesis goes on its own line at the set's indent only when there are
            // attributes. For example: "(a", a tab with ":b (c)", then ")".
            sb.append('\n').append(indent);
        }
        sb.append(')');
    }

    private static String quote(String name) {
        if (name == null || name.isEmpty()) {
            // A null or empty name writes nothing, as in "()".
            return "";
        }
        for (int i = 0; i < name.length(); i++) {
            // Any single character that is not a name character forces quoting. For example, say
            // "hi" is written as "say ""hi""".
            if (!FwSetParseGrammarLexer.isNameChar(name.charAt(i))) {
                return "\"" + name.replace("\"", "\"\"") + "\"";
            }
        }
        return name;
    }
}
