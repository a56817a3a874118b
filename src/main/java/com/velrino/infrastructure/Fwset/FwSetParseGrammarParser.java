/*
 * Recursive-descent parser, built on the ANTLR 3 runtime, that turns a token stream into a tree of
 * Fwset nodes. parse chooses between an empty stream and one top-level set; fwset reads an opening
 * token, an optional name, zero or more attributes and a closing token; each attribute is an
 * ATTR_START token, a name and a nested fwset, so attr and fwset recurse into each other. Every
 * rule call is bracketed by pushFollow and a state._fsp decrement, which keeps the shared
 * follow-set stack balanced for error recovery. Recognition errors surface as
 * FwsetIo.FwsetIoException through the displayRecognitionError override.
 */
package com.velrino.infrastructure.Fwset;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

@SuppressWarnings({"UnusedDeclaration"})
public class FwSetParseGrammarParser extends Parser
{
    // Indexed by token type: tokenNames[4] is "ADDITIONAL_CHAR", matching ADDITIONAL_CHAR = 4
    // below; the first four entries fill the types 0 to 3 that the runtime reserves, and error
    // messages look names up here.
    public static final String[] tokenNames = new String[]
            {
                    "<invalid>", "<EOR>", "<DOWN>", "<UP>", "ADDITIONAL_CHAR", "ALPHANUM", "ATTR_START", "CLOSE_BRKT",
                    "COMMENT", "DIGIT", "DOUBLE_QUOTE", "FWSET_CLOSE", "FWSET_NAME_LEGAL_CHAR", "FWSET_OPEN", "FWSET_OPEN_WITH_HASH",
                    "FWSET_QUOTED_NAME", "FWSET_UNQUOTED_NAME", "HASH", "LETTER", "LOWER", "NL", "OPEN_BRKT", "SEMI_COLUMN",
                    "SPACE", "UPPER", "WS"
            };
    // Same value as the runtime's Token.EOF, so the EOF case in parse matches the end-of-stream
    // lookahead.
    public static final int EOF = -1;
    // Each constant must equal its index in tokenNames and the type the lexer assigns; changing
    // one without the other makes the lookahead switches miss tokens.
    public static final int ADDITIONAL_CHAR = 4;
    public static final int ALPHANUM = 5;
    public static final int ATTR_START = 6;
    public static final int CLOSE_BRKT = 7;
    public static final int COMMENT = 8;
    public static final int DIGIT = 9;
    public static final int DOUBLE_QUOTE = 10;
    public static final int FWSET_CLOSE = 11;
    public static final int FWSET_NAME_LEGAL_CHAR = 12;
    public static final int FWSET_OPEN = 13;
    public static final int FWSET_OPEN_WITH_HASH = 14;
    public static final int FWSET_QUOTED_NAME = 15;
    public static final int FWSET_UNQUOTED_NAME = 16;
    public static final int HASH = 17;
    public static final int LETTER = 18;
    public static final int LOWER = 19;
    public static final int NL = 20;
    public static final int OPEN_BRKT = 21;
    public static final int SEMI_COLUMN = 22;
    public static final int SPACE = 23;
    public static final int UPPER = 24;
    public static final int WS = 25;

    // delegates
    public Parser[] getDelegates()
    {
        // An empty array, because this grammar imports no other parsers.
        return new Parser[] {};
    }


    public FwSetParseGrammarParser(TokenStream input)
    {
        // A fresh RecognizerSharedState gives this parser its own follow stack and error flags.
        this(input, new RecognizerSharedState());
    }
    public FwSetParseGrammarParser(TokenStream input, RecognizerSharedState state)
    {
        super(input, state);
    }


    public String[] getTokenNames()
    {
        return tokenNames;
    }

    public String getGrammarFileName()
    {
        return "com\\velrino\\infrastructure\\Fwset\\FwSetParseGrammar.g";
    }

    // recognition errors are turned into exceptions instead of being printed
    @Override
    public void displayRecognitionError(String[] tokenNames, RecognitionException e)
    {
        // The header and message come from the runtime's formatting and are joined with a comma
        // into the exception text.
        String hdr = getErrorHeader(e);
        String msg = getErrorMessage(e, tokenNames);
        // It is thrown from a method with no throws clause, so FwsetIoException is unchecked and
        // cannot be the checked RecognitionException; the catch blocks in the rule methods let it
        // pass, and the whole parse ends.
        throw new FwsetIo.FwsetIoException(hdr + "," + msg);
    }



    // $ANTLR start "parse"
    // parse returns [ Fwset value ] : ( s = fwset | EOF );
    public final Fwset parse() throws RecognitionException
    {
        Fwset value = null;


        Fwset s = null;


        try
        {
            // One token of lookahead chooses the branch: EOF selects the empty case, either
            // opening token selects a fwset, and anything else throws NoViableAltException. For
            // example, an empty stream returns null, not an empty Fwset.
            int alt1=2;
            switch ( input.LA(1) )
            {
                case EOF:
                {
                    alt1 = 2;
                }
                break;
                case FWSET_OPEN:
                case FWSET_OPEN_WITH_HASH:
                {
                    alt1 = 1;
                }
                break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 1, 0, input);
                    throw nvae;
            }
            switch (alt1)
            {
                case 1 :
                    // s = fwset
                {
                    // The follow set is pushed before the call and popped right after it; every
                    // rule call in this class keeps this pairing so the shared stack stays
                    // balanced.
                    pushFollow(FOLLOW_fwset_in_parse72);
                    s=fwset();

                    state._fsp--;


                    // No EOF is matched after a fwset, so this method leaves unread any tokens
                    // after the first closing token.
                    value = s;

                }
                break;
                case 2 :
                    // EOF
                {
                    match(input,EOF,FOLLOW_EOF_in_parse84);


                    value = null;

                }
                break;

            }
        }
        catch (RecognitionException re)
        {
            // The runtime's reportError calls displayRecognitionError unless recovery is already
            // under way. The override throws, so recover runs only when reporting was skipped, and
            // the method then returns whatever value holds, which is null if nothing was built.
            reportError(re);
            recover(input,re);
        }
        return value;
    }
    // $ANTLR end "parse"



    // $ANTLR start "fwset"
    // fwset returns [ Fwset value ] : ( FWSET_OPEN_WITH_HASH n= fwset_name a= attributes FWSET_CLOSE | FWSET_OPEN n= fwset_name a= attributes FWSET_CLOSE );
    public final Fwset fwset() throws RecognitionException
    {
        Fwset value = null;


        String n =null;

        List<Fwset.Attribute> a =null;


        try
        {
            // The opening token alone decides the alternative; both branches then read the same
            // name, attributes and closing token.
            int alt2=2;
            switch ( input.LA(1) )
            {
                case FWSET_OPEN:
                {
                    alt2 = 2;
                }
                break;
                case FWSET_OPEN_WITH_HASH:
                {
                    alt2 = 1;
                }
                break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 2, 0, input);
                    throw nvae;
            }
            switch (alt2)
            {
                case 1 :
                    // FWSET_OPEN_WITH_HASH n= fwset_name a= attributes FWSET_CLOSE
                {
                    match(input,FWSET_OPEN_WITH_HASH,FOLLOW_FWSET_OPEN_WITH_HASH_in_fwset109);

                    pushFollow(FOLLOW_fwset_name_in_fwset113);
                    n=fwset_name();

                    state._fsp--;

                    pushFollow(FOLLOW_attributes_in_fwset117);
                    // attributes returns null when no ATTR_START follows, and the null check below
                    // relies on that to leave the node's list unset.
                    a=attributes();

                    state._fsp--;

                    match(input,FWSET_CLOSE,FOLLOW_FWSET_CLOSE_in_fwset119);

                    // the '#' is kept as part of the name
                    value = new Fwset("#" + n);
                    // For example, a hashed opener, the name abc and the closer give a node named
                    // "#abc" with attributes left null; an absent name gives just "#".
                    if (null!=a) value.setAttributes(a);

                }
                break;
                case 2 :
                    // FWSET_OPEN n= fwset_name a= attributes FWSET_CLOSE
                {
                    match(input,FWSET_OPEN,FOLLOW_FWSET_OPEN_in_fwset131);

                    pushFollow(FOLLOW_fwset_name_in_fwset135);
                    n=fwset_name();

                    state._fsp--;

                    pushFollow(FOLLOW_attributes_in_fwset139);
                    a=attributes();

                    state._fsp--;

                    match(input,FWSET_CLOSE,FOLLOW_FWSET_CLOSE_in_fwset141);

                    // The unhashed form keeps the name as read; an absent name gives an empty
                    // name, not null.
                    value = new Fwset(n);
                    if (null!=a) value.setAttributes(a);

                }
                break;

            }
        }
        catch (RecognitionException re)
        {
            reportError(re);
            recover(input,re);
        }
        // Null when recovery ran before the node was created.
        return value;
    }
    // $ANTLR end "fwset"



    // $ANTLR start "fwset_name"
    // fwset_name returns [ String value ] : ( FWSET_UNQUOTED_NAME | FWSET_QUOTED_NAME );
    public final String fwset_name() throws RecognitionException
    {
        String value = null;


        Token FWSET_UNQUOTED_NAME1=null;
        Token FWSET_QUOTED_NAME2=null;

        try
        {
            // the name is optional; when absent an empty name is returned
            int alt3=3;
            // Any token other than the two name tokens leaves alt3 at 3, which neither case
            // handles, so nothing is consumed and the next rule sees that token.
            switch ( input.LA(1) )
            {
                case FWSET_QUOTED_NAME:
                {
                    alt3 = 2;
                }
                break;
                case FWSET_UNQUOTED_NAME:
                {
                    alt3 = 1;
                }
                break;
                default:
                    break;
            }
            switch (alt3)
            {
                case 1 :
                    // FWSET_UNQUOTED_NAME
                {
                    FWSET_UNQUOTED_NAME1=(Token)match(input,FWSET_UNQUOTED_NAME,FOLLOW_FWSET_UNQUOTED_NAME_in_fwset_name180);

                    // The token text is used exactly as the lexer produced it; no quotes or
                    // escapes are stripped here, for either kind of name.
                    value = (FWSET_UNQUOTED_NAME1!=null?FWSET_UNQUOTED_NAME1.getText():null);

                }
                break;
                case 2 :
                    // FWSET_QUOTED_NAME
                {
                    FWSET_QUOTED_NAME2=(Token)match(input,FWSET_QUOTED_NAME,FOLLOW_FWSET_QUOTED_NAME_in_fwset_name211);

                    value = (FWSET_QUOTED_NAME2!=null?FWSET_QUOTED_NAME2.getText():null);

                }
                break;

            }

            // Besides the absent case, this also replaces the null that a null token would give.
            // For example, FWSET_OPEN directly followed by FWSET_CLOSE yields an empty name.
            if (null == value) value = "";

        }
        catch (RecognitionException re)
        {
            reportError(re);
            recover(input,re);
        }
        return value;
    }
    // $ANTLR end "fwset_name"



    // $ANTLR start "attributes"
    // attributes returns [ List<Fwset.Attribute> value ] : ( a= attr )* ;
    public final List<Fwset.Attribute> attributes() throws RecognitionException
    {
        List<Fwset.Attribute> value = null;


        Fwset.Attribute a =null;


        try
        {
            {
                loop4:
                do
                {
                    // alt4 is reset to 2 on every pass and only an ATTR_START lookahead sets it to
                    // 1, so the loop stops at the first other token without consuming it.
                    int alt4=2;
                    switch ( input.LA(1) )
                    {
                        case ATTR_START:
                        {
                            alt4 = 1;
                        }
                        break;

                    }
                    switch (alt4)
                    {
                        case 1 :
                            // a= attr
                        {
                            pushFollow(FOLLOW_attr_in_attributes260);
                            a=attr();

                            state._fsp--;


                            // The list is created lazily, so zero attributes returns null rather
                            // than an empty list; attributes keep input order, and duplicate names
                            // are all kept.
                            if (null == value) value = new ArrayList<Fwset.Attribute>();
                            value.add(a);

                        }
                        break;

                        default :
                            break loop4;
                    }
                } while (true);

            }

        }
        catch (RecognitionException re)
        {
            reportError(re);
            recover(input,re);
        }
        return value;
    }
    // $ANTLR end "attributes"



    // $ANTLR start "attr"
    // attr returns [ Fwset.Attribute value ] : ATTR_START n= attr_name s= fwset ;
    public final Fwset.Attribute attr() throws RecognitionException
    {
        Fwset.Attribute value = null;


        String n =null;

        Fwset s =null;


        try
        {
            {
                // An attribute is ATTR_START, a name, then a complete nested fwset with its own
                // opening and closing tokens; fwset and attr call each other, so nesting depth in
                // the input becomes Java call depth.
                match(input,ATTR_START,FOLLOW_ATTR_START_in_attr287);

                pushFollow(FOLLOW_attr_name_in_attr291);
                n=attr_name();

                state._fsp--;

                pushFollow(FOLLOW_fwset_in_attr295);
                s=fwset();

                state._fsp--;


                // For example, ATTR_START, the name ip, then an opener, the unquoted name 10 and a
                // closer give Attribute("ip", Fwset("10")), with the value held as a node name.
                value = new Fwset.Attribute(n,s);

            }

        }
        catch (RecognitionException re)
        {
            reportError(re);
            recover(input,re);
        }
        return value;
    }
    // $ANTLR end "attr"



    // $ANTLR start "attr_name"
    // attr_name returns [ String value ] : n= fwset_name ;
    public final String attr_name() throws RecognitionException
    {
        String value = null;


        String n =null;


        try
        {
            {
                pushFollow(FOLLOW_fwset_name_in_attr_name321);
                // Delegates to fwset_name, so attribute names follow the same rules: quoted or
                // unquoted text, or an empty string when missing.
                n=fwset_name();

                state._fsp--;


                value = n;

            }

        }
        catch (RecognitionException re)
        {
            reportError(re);
            recover(input,re);
        }
        return value;
    }
    // $ANTLR end "attr_name"


    public static final BitSet FOLLOW_fwset_in_parse72 = new BitSet(new long[]{0x0000000000000002L});
    // Each BitSet is a set of token types that may follow one rule reference; pushFollow places it
    // on the shared stack, and the runtime reads it when resyncing after an error.
    public static final BitSet FOLLOW_EOF_in_parse84 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_FWSET_OPEN_WITH_HASH_in_fwset109 = new BitSet(new long[]{0x0000000000018840L});
    public static final BitSet FOLLOW_fwset_name_in_fwset113 = new BitSet(new long[]{0x0000000000000840L});
    public static final BitSet FOLLOW_attributes_in_fwset117 = new BitSet(new long[]{0x0000000000000800L});
    public static final BitSet FOLLOW_FWSET_CLOSE_in_fwset119 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_FWSET_OPEN_in_fwset131 = new BitSet(new long[]{0x0000000000018840L});
    public static final BitSet FOLLOW_fwset_name_in_fwset135 = new BitSet(new long[]{0x0000000000000840L});
    public static final BitSet FOLLOW_attributes_in_fwset139 = new BitSet(new long[]{0x0000000000000800L});
    public static final BitSet FOLLOW_FWSET_CLOSE_in_fwset141 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_FWSET_UNQUOTED_NAME_in_fwset_name180 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_FWSET_QUOTED_NAME_in_fwset_name211 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_attr_in_attributes260 = new BitSet(new long[]{0x0000000000000042L});
    public static final BitSet FOLLOW_ATTR_START_in_attr287 = new BitSet(new long[]{0x0000000000018000L});
    public static final BitSet FOLLOW_attr_name_in_attr291 = new BitSet(new long[]{0x0000000000006000L});
    public static final BitSet FOLLOW_fwset_in_attr295 = new BitSet(new long[]{0x0000000000000002L});
    // Used only by attr_name's call to fwset_name.
    public static final BitSet FOLLOW_fwset_name_in_attr_name321 = new BitSet(new long[]{0x0000000000000002L});

}
