package iteration;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 *
 * The Tag Extra Info for the Iteration Tag accesses the name and
 * type of the attributes passed to the Iteration Tag
 *
 */

public class IterationTEI extends TagExtraInfo {

    /**
     * Declares one scripting variable, named and typed by the tag's attributes, visible only
     * inside the tag body.
     */
    public VariableInfo[] getVariableInfo(TagData data) {
        VariableInfo vi = new VariableInfo(
               data.getAttributeString("name"),
               data.getAttributeString("type"),
               true,
               VariableInfo.NESTED);
        return new VariableInfo[] { vi };
    }

}
