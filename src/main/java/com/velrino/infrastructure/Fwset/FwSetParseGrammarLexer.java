/*
 * A hand-written lexer that turns characters into the parser's tokens, one token per mTokens call.
 * It chooses the branch from the current character and looks at most one character further, for
 * "(#" and for doubled quotes. White space and comments are lexed as skipped tokens, so the parser
 * never sees them. Every error is thrown as FwsetIo.FwsetIoException. FwsetIo.quote calls
 * isNameChar, so the writer's choice of quoting follows exactly what this lexer accepts unquoted.
 */
package com.velrino.infrastructure.Fwset;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;

/**
 * Lexer of the Fwset text format for FwSetParseGrammarParser, with the parser's token types.
 * '(' opens a set, '(#' one whose name starts with '#', ')' closes it, ':' starts an attribute.
 * A name is unquoted (letters, digits and the characters of ADDITIONAL_CHARS) or double-quoted, in
 * which a doubled quote stands for one quote; the quotes are not part of the token's text.
 * White space and comments (from ';' to the end of the line) are skipped.
 */
public class FwSetParseGrammarLexer extends Lexer
{
    public static final int EOF = -1;
    /**
     * The token types are taken from the parser, so the lexer and the parser agree on every type
     * number.
     */
    public static final int ATTR_START = FwSetParseGrammarParser.ATTR_START;
    public static final int COMMENT = FwSetParseGrammarParser.COMMENT;
    public static final int FWSET_CLOSE = FwSetParseGrammarParser.FWSET_CLOSE;
    public static final int FWSET_OPEN = FwSetParseGrammarParser.FWSET_OPEN;
    public static final int FWSET_OPEN_WITH_HASH = FwSetParseGrammarParser.FWSET_OPEN_WITH_HASH;
    public static final int FWSET_QUOTED_NAME = FwSetParseGrammarParser.FWSET_QUOTED_NAME;
    public static final int FWSET_UNQUOTED_NAME = FwSetParseGrammarParser.FWSET_UNQUOTED_NAME;
    public static final int WS = FwSetParseGrammarParser.WS;

    /**
     * Changing this set changes which names are read unquoted, and with it which names
     * FwsetIo.toString quotes.
     */
    public static final String ADDITIONAL_CHARS = "_-.,/\\@$+=*!?~'%&[]{}<>|^`";

    public FwSetParseGrammarLexer(CharStream input)
    {
        super(input, new RecognizerSharedState());
    }

    public String getGrammarFileName()
    {
        return "com\\velrino\\infrastructure\\Fwset\\FwSetParseGrammar.g";
    }

    @Override
    public void displayRecognitionError(String[] tokenNames, RecognitionException e)
    {
        // Lexer.nextToken reports recognition errors through this method. Throwing here ends the
        // read with the position and the message instead of recovering and going on.
        throw new FwsetIo.FwsetIoException(getErrorHeader(e) + "," + getErrorMessage(e, tokenNames));
    }

    public static boolean isNameChar(int c)
    {
        // Character.isLetterOrDigit also accepts non-ASCII letters, so 'é' counts as a name
        // character. The c > 0 check rules out EOF (-1) and NUL before the lookup.
        return Character.isLetterOrDigit(c) || (c > 0 && ADDITIONAL_CHARS.indexOf(c) >= 0);
    }

    @Override
    public void mTokens() throws RecognitionException
    {
        int c = input.LA(1);
        // Each white space character is its own token, and skip() drops it.
        if (c == ' ' || c == '\t' || c == '\n' || c == '\r')
        {
            input.consume();
            state.type = WS;
            skip();
        }
        else if (c == ';')
        {
            while (input.LA(1) != '\n' && input.LA(1) != '\r' && input.LA(1) != CharStream.EOF) input.consume();
            // The comment stops before the line break, which the white space branch then skips; it
            // also ends at end of input.
            state.type = COMMENT;
            skip();
        }
        else if (c == '(')
        {
            input.consume();
            state.type = FWSET_OPEN;
            // "(#" becomes one token only when the two characters are adjacent. In "( #x" the '#'
            // is not a name character, so that input fails in the last branch.
            if (input.LA(1) == '#')
            {
                input.consume();
                state.type = FWSET_OPEN_WITH_HASH;
            }
        }
        else if (c == ')')
        {
            input.consume();
            state.type = FWSET_CLOSE;
        }
        else if (c == ':')
        {
            input.consume();
            state.type = ATTR_START;
        }
        else if (c == '"')
        {
            input.consume();
            StringBuilder text = new StringBuilder();
            while (true)
            {
                int q = input.LA(1);
                // A quoted name without its closing quote is an error at end of input.
                if (q == CharStream.EOF) throw new MismatchedTokenException('"', input);
                input.consume();
                if (q == '"')
                {
                    // A doubled quote is kept as one quote. For the input "a""b" the text is a"b:
                    // the second quote is consumed and the first one is appended.
                    if (input.LA(1) != '"') break;
                    input.consume();
                }
                text.append((char) q);
            }
            state.type = FWSET_QUOTED_NAME;
            // Setting the text here makes the token's text the unquoted content instead of the raw
            // characters.
            state.text = text.toString();
        }
        else if (isNameChar(c))
        {
            while (isNameChar(input.LA(1))) input.consume();
            // The longest run of name characters is taken, so "abc)" gives the name abc and then a
            // close token.
            state.type = FWSET_UNQUOTED_NAME;
        }
        else
        {
            // Here recover consumes the bad character. Lexer.nextToken then reports the exception
            // through displayRecognitionError, which throws FwsetIoException.
            NoViableAltException nvae = new NoViableAltException("", 0, 0, input);
            recover(nvae);
            throw nvae;
        }
    }
}
