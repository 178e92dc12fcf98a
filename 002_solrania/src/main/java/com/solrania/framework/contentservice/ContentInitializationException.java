/*
 * Checked exception for content service setup failures; ContentManager.registerListener throws it
 * when the service refuses a registration. Constructors mirror those of Exception.
 */
package com.solrania.framework.contentservice;

public class ContentInitializationException extends Exception {
	  private static final long serialVersionUID = 1L;
	  
	  public ContentInitializationException()
	  {
	  }
	  
	  public ContentInitializationException(String detailMessage, Throwable throwable)
	  {
	    super(detailMessage, throwable);
	  }
	  
	  public ContentInitializationException(String detailMessage)
	  {
	    super(detailMessage);
	  }
	  
	  public ContentInitializationException(Throwable throwable)
	  {
	    super(throwable);
	  }

}
