/*
 * Runs the body straight into the page's writer; if the body throws an Exception other than
 * SkipPageException, an error view replaces the rest of the page. The failure is stored as the
 * exception attribute and handed to the getException tag with var error. error.code is then looked
 * up as a message key whose text lands in the message variable. The view tag gets that message as
 * its title and a Helper body that puts it in a Critical status box. init fetches the message-tag
 * pool at the start of each doTag, and the finally block releases it.
 */
package org.apache.jsp.tag.web.rest;

import com.zimbra.cs.taglib.tag.GetExceptionTag;
import com.zimbra.cs.taglib.tag.i18n.MessageTag;

import java.util.LinkedHashSet;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspFragmentHelper;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler that runs its body. A SkipPageException passes on; any other failure shows the page
 * through the view tag with a Critical status holding the message for the failure's code, and
 * then ends the page.
 */
public final class restHandleError_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  private static ProtectedFunctionMapper escapeXmlFunctionMapper = ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", org.apache.taglibs.standard.functions.Functions.class, "escapeXml", new Class[] {String.class});

  /**
   * The container's default factory, used by init to reach the application's EL expression
   * factory.
   */
  private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  static {
    dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(2);
    dependants.put("/WEB-INF/tags/rest/restView.tag", Long.valueOf(1777295799910L));
    // Two dependencies, the view and status tags' paths.
    dependants.put("/WEB-INF/tags/rest/restStatus.tag", Long.valueOf(1777295799910L));
  }
  private static final java.util.Set<java.lang.String> packageImports;
  private static final java.util.Set<java.lang.String> classImports;
  static {
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    classImports = null;
  }

  private JspContext jspContext;
  /**
   * Holds the writer given to the body; doTag sets it to null, so the body writes to the current
   * out.
   */
  private java.io.Writer sout;
  private TagHandlerPool messageTagPool;

  /**
   * Set by init from the application context; returned by _jsp_getExpressionFactory and not
   * otherwise read here.
   */
  private volatile javax.el.ExpressionFactory elExpressionFactory;
  private volatile InstanceManager instanceManager;

  public void setJspContext(JspContext ctx) {
    super.setJspContext(ctx);
    java.util.ArrayList nested = null;
    java.util.ArrayList atBegin = null;
    java.util.ArrayList atEnd = null;
    this.jspContext = new JspContextWrapper(this, ctx, nested, atBegin, atEnd, null);
  }

  public JspContext getJspContext() {
    return this.jspContext;
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restHandleError_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restHandleError_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restHandleError_tag.classImports;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    return this.elExpressionFactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  /**
   * Must run first in doTag: messageMethod needs the pool and every child tag needs the instance
   * manager.
   */
  private void init(final ServletConfig config) {
    this.messageTagPool = TagHandlerPool.getTagHandlerPool(config);
    elExpressionFactory = jspFactory.getJspApplicationContext(config.getServletContext()).getExpressionFactory();
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  public void _jspDestroy() {
    this.messageTagPool.release();
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    ServletConfig config = _jspx_page_context.getServletConfig();

    init(config);

    jspContext.getELContext().putContext(JspContext.class, jspContext);
    try {
      try {
        ((org.apache.jasper.runtime.JspContextWrapper) this.jspContext).syncBeforeInvoke();
        sout = null;
        // A null writer sends the body's output to the page as it is produced, so anything written
        // before a failure stays in front of the error view.
        if (getJspBody() != null)
          getJspBody().invoke(sout);
        jspContext.getELContext().putContext(JspContext.class,getJspContext());
      } catch (SkipPageException e) {
        throw e;
      } catch (Exception e) {
        // Stored in this tag's scope so ${exception} below evaluates to it.
        jspContext.setAttribute("exception", e);
        //  zm:getException
        GetExceptionTag exceptionTag = new GetExceptionTag();
        instanceManager.newInstance(exceptionTag);
        try {
          exceptionTag.setJspContext(_jspx_page_context);
          exceptionTag.setParent(this);
          // The message key below reads code from the variable named error set by this tag.
          exceptionTag.setVar("error");
          exceptionTag.setException((java.lang.Exception) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${exception}", java.lang.Exception.class, (PageContext)getJspContext(), null));
          exceptionTag.doTag();
        } finally {
          instanceManager.destroyInstance(exceptionTag);
        }
        // Puts the text for the failure's code into the message variable, which both the view's
        // title and the status body read.
        if (messageMethod(_jspx_page_context)) return;
        //  rest:view
        restView_tag viewTag = new restView_tag();
        instanceManager.newInstance(viewTag);
        try {
          viewTag.setJspContext(_jspx_page_context);
          viewTag.setParent(this);
          viewTag.setTitle((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${message}", java.lang.String.class, (PageContext)getJspContext(), null));
          viewTag.setJspBody(new Helper( 0, _jspx_page_context, viewTag, null));
          viewTag.doTag();
        } finally {
          instanceManager.destroyInstance(viewTag);
        }
        // Ends the caller's page after the error view; the outer catch rethrows it unchanged, so
        // nothing after this tag is rendered.
        throw new SkipPageException();
      }
    } catch( Throwable t ) {
      // Declared types and IllegalStateException pass unchanged; anything else, such as an Error
      // from the body, becomes a JspException.
      if (t instanceof SkipPageException)
          throw (SkipPageException) t;
      if (t instanceof java.io.IOException)
          throw (java.io.IOException) t;
      if (t instanceof IllegalStateException)
          throw (IllegalStateException) t;
      if (t instanceof JspException)
          throw (JspException) t;
      throw new JspException(t);
    } finally {
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
      // Releases the pool fetched by init, so a pooled message handler lives no longer than this
      // call.
      _jspDestroy();
    }
  }

  // The failure's code is the message key.
  private boolean messageMethod(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    MessageTag messageTag = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      messageTag.setPageContext(pageContext);
      // A TagAdapter stands in as the parent because a classic tag's parent must be a Tag.
      messageTag.setParent(new TagAdapter(this));
      messageTag.setKey((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${error.code}", java.lang.String.class, (PageContext)getJspContext(), null));
      // With var set, the text is read later through ${message} by the view title and by invoke1.
      messageTag.setVar("message");
      messageTag.doStartTag();
      if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      // The handler goes back to the pool only after doEndTag returns something other than
      // SKIP_PAGE; otherwise the flag stays false and releaseTag disposes of it.
      messageTagPool.reuse(messageTag);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(messageTag, instanceManager, _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Same fragment scheme as the document tag's Helper, but with two bodies, one nested in the
   * other.
   */
  private class Helper
      extends JspFragmentHelper
  {
    private JspTag _jspx_parent;
    private int[] _jspx_push_body_count;

    public Helper( int discriminator, JspContext jspContext, JspTag _jspx_parent, int[] _jspx_push_body_count ) {
      super( discriminator, jspContext, _jspx_parent );
      this._jspx_parent = _jspx_parent;
      this._jspx_push_body_count = _jspx_push_body_count;
    }

    // The view's body: the Critical status box.
    public void invoke0( JspWriter out )
        throws Throwable
    {
      //  rest:status
      restStatus_tag statusTag = new restStatus_tag();
      // Created, registered, and destroyed in finally even when the status tag throws, like the
      // view tag.
      instanceManager.newInstance(statusTag);
      try {
        statusTag.setJspContext(_jspx_page_context);
        // The parent is the view tag this fragment was built for.
        statusTag.setParent(_jspx_parent);
        statusTag.setStyle("Critical");
        // Discriminator 1 makes this same Helper class supply the status box's body through
        // invoke1.
        statusTag.setJspBody(new Helper( 1, _jspx_page_context, statusTag, null));
        statusTag.doTag();
      } finally {
        instanceManager.destroyInstance(statusTag);
      }
    }

    // The status box's body: the message.
    public void invoke1( JspWriter out )
        throws Throwable
    {
      // Escaped so a message holding < or & shows as text; a null message writes nothing.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(message)}", java.lang.String.class, (PageContext)getJspContext(), restHandleError_tag.escapeXmlFunctionMapper));
    }

    @Override
    public void invoke( java.io.Writer writer )
      throws JspException
    {
      // A given writer gets a pushed body that is popped in finally; otherwise output goes to the
      // current out.
      JspWriter out = null;
      if( writer != null ) {
        out = this.jspContext.pushBody(writer);
      } else {
        out = this.jspContext.getOut();
      }
      try {
        Object _jspx_saved_JspContext = this.jspContext.getELContext().getContext(JspContext.class);
        this.jspContext.getELContext().putContext(JspContext.class,this.jspContext);
        // 0 is the status box and 1 the message inside it; any other value writes nothing.
        switch( this.discriminator ) {
          case 0:
            invoke0( out );
            break;
          case 1:
            invoke1( out );
            break;
        }
        jspContext.getELContext().putContext(JspContext.class,_jspx_saved_JspContext);
      }
      catch( Throwable e ) {
        if (e instanceof SkipPageException)
            throw (SkipPageException) e;
        throw new JspException( e );
      }
      finally {
        if( writer != null ) {
          this.jspContext.popBody();
        }
      }
    }
  }
}
