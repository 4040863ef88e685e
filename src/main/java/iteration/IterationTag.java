package iteration;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 *
 * The Iteration tag iterates through a collection.
 *
 */

public class IterationTag extends BodyTagSupport {

  // three tag's attributes  
  private String name;
  private String type;
  private Iterator iterator;

  public int doAfterBody() throws JspException {

    // get the BodyContent object for this invocation
    BodyContent bc = getBodyContent();
    // Without the clearBody call below, every pass would output the earlier passes' content again.
    try {
        // write out the contents
        bc.writeOut(getPreviousOut());
    } catch (IOException ex) {
        throw new JspTagException("IterationTag: " +
                ex.getMessage());
    }

    // clear the content of BodyContent
    bc.clearBody();

    // if there are more elements to iterate over, put the next
    // element in the scope attribute and return EVAL_BODY_AGAIN
    // otherwise return SKIP_BODY
    if (iterator.hasNext()) {
      // Overwrites the page-scope variable with the next element before the body runs again.
      pageContext.setAttribute(name, iterator.next());
      return EVAL_BODY_AGAIN;
    } else {
      return SKIP_BODY;
    }
  }

  // Sets the name attribute, which is used when creating 
  // the scoped variable. 
  public void setName(String name) {
    this.name = name;
  }

  // Sets the type attribute for the scoped variable
  public void setType(String type) {
    this.type = type;
  }

  // Sets the Collection for the queue that the elements will be
  // retrieved from.
 public void setGroup(Collection c) {
    // An empty collection leaves the iterator unset, so doStartTag skips the body. A null
    // collection throws.
    if (c.size() > 0)
      iterator = c.iterator();
  }

  // checks to see if an element is in the queue.
  public int doStartTag() {
    if (iterator == null)
      return SKIP_BODY;

    if (iterator.hasNext()) {
      pageContext.setAttribute(name,iterator.next());
      // Buffering sends the body into the BodyContent that doAfterBody flushes.
      return EVAL_BODY_BUFFERED;
    } else {
      return SKIP_BODY;
    }
  }

}
