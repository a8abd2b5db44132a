/*
 * Text chat component view that adds raw text, a sibling list and an lc flag.
 */
package garvira.bridge;

import java.util.List;

public interface ChatComponentTextBridge extends ChatComponentStyleBridge {
    void setLc(boolean lc);

    List bridge$getSiblings();

    boolean isLc();

    String bridge$getRawText();
}
