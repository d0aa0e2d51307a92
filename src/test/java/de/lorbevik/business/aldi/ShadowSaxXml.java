/*
 * A Robolectric shadow for android.util.Xml, enabled by OldAppTest's @Config, so that newXMLReader
 * hands the XML readers a SAX reader from the JDK's factory.
 */
package de.lorbevik.business.aldi;

import android.util.Xml;

import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.XMLReader;

/** Host gap: android.util.Xml's SAX reader is native (Expat); the JDK's does the same job under Robolectric. */
@Implements(Xml.class)
public class ShadowSaxXml {

    @Implementation
    protected static XMLReader newXMLReader() throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness is turned on so element names reach the handlers as namespace URI
        // and local name.
        factory.setNamespaceAware(true);
        return factory.newSAXParser().getXMLReader();
    }
}
