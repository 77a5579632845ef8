/*
 * Parses RSS XML into an RssFeed with a SAX parser and RssHandler. The URL overload opens the
 * stream and delegates to the stream overload. Its try-with-resources closes the stream even when
 * parsing throws.
 */
package com.renlario.drasatra.rss.saxrssreader;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class RssReader {
    public static RssFeed read(URL rssUrl) throws IOException, SAXException {
        try (InputStream inputStream = rssUrl.openStream()) {
            return read(inputStream);
        }
    }

    public static RssFeed read(InputStream inputStream)
            throws IOException, SAXException {
        try {
            SAXParserFactory saxPF = SAXParserFactory.newInstance();
            SAXParser saxP = saxPF.newSAXParser();
            XMLReader xmlReader = saxP.getXMLReader();
            // external entities resolve to nothing
            xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));

            RssHandler rssHandler = new RssHandler();
            InputSource inputSource = new InputSource(inputStream);
            xmlReader.setContentHandler(rssHandler);
            xmlReader.parse(inputSource);
            return rssHandler.getResult();
        } catch (ParserConfigurationException e) {
            // A parser setup failure is reported as a SAXException with no message or cause, which
            // keeps the throws list to IOException and SAXException.
            throw new SAXException();
        }
    }
}
