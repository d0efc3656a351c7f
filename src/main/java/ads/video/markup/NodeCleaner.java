/*
 * Copies a jsoup body into a fresh element tree, keeping only the tags, attributes, text and data
 * nodes the held Safelist permits, and counts everything it drops. NodeTraversor drives
 * CleaningVisitor.head and tail in document order, with cleanNode building each kept element and
 * filtering its attributes. clean returns the copy, while isValid and isValidBodyHtml build a
 * throwaway copy and judge validity from a zero drop count plus an absence of parse errors.
 */
package ads.video.markup;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import org.jsoup.parser.Parser;
import org.jsoup.parser.ParseErrorList;
import org.jsoup.parser.Tag;

import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

import java.util.List;

import org.jsoup.helper.Validate;
import org.jsoup.safety.Safelist;

public class NodeCleaner {
    /**
     * Safelist consulted for every tag, attribute and enforced-attribute decision; it is checked
     * non-null in the constructor.
     */
    public Safelist root;

    public NodeCleaner(Safelist cleanerSafelist) {
        Validate.notNull(cleanerSafelist);
        this.root = cleanerSafelist;
    }

    /**
     * The result keeps the dirty document's base URI; when the source has no body, the empty shell
     * is returned as is.
     */
    public Document clean(Document dirtyDocument) {
        Validate.notNull(dirtyDocument);
        Document clean = Document.createShell(dirtyDocument.baseUri());
        if (dirtyDocument.body() != null) {
            countRemoved(dirtyDocument.body(), clean.body());
        }
        return clean;
    }

    /**
     * Walks the whole subtree of dirtyElement, appending kept copies under cleanElement, and
     * returns how many elements, attributes and other nodes were dropped.
     */
    public final int countRemoved(Element dirtyElement, Element cleanElement) {
        final CleaningVisitor cleaningVisitor = new CleaningVisitor(dirtyElement, cleanElement);
        NodeTraversor.traverse(cleaningVisitor, dirtyElement);
        return cleaningVisitor.numDiscarded;
    }

    /**
     * Holds the current append point: head descends into each copied element and tail climbs back
     * out, so destination always tracks the copy of the nearest kept ancestor.
     */
    public final class CleaningVisitor implements NodeVisitor {
        public int numDiscarded = 0;
        public final Element source;
        public Element destination; // current element to append nodes to

        public CleaningVisitor(Element source, Element destination) {
            this.source = source;
            this.destination = destination;
        }

        @Override
        public void head(Node source, int depth) {
            if (source instanceof Element) {
                Element sourceEl = (Element) source;
                if (root.isSafeTag(sourceEl.tagName())) { // safe, clone and copy safe attrs
                    CleanResult cleanResult = cleanNode(sourceEl);
                    Element destChild = cleanResult.root;
                    destination.appendChild(destChild);
                    // Move down so this element's children are appended inside its copy; tail
                    // reverses this step.
                    destination = destChild;
                    // Adds the attributes that cleanNode dropped from this element.
                    numDiscarded += cleanResult.elementsRemoved;
                } else if (source != this.source) { // not a safe tag, so don't add. don't count root against discarded.
                    numDiscarded++;
                }
            } else if (source instanceof TextNode) {
                TextNode sourceText = (TextNode) source;
                // Builds a new node from the text so the dirty tree is not modified.
                TextNode destText = new TextNode(sourceText.getWholeText());
                destination.appendChild(destText);
            } else if (source instanceof DataNode && root.isSafeTag(source.parent().nodeName())) {
                DataNode sourceData = (DataNode) source;
                DataNode destData = new DataNode(sourceData.getWholeData());
                destination.appendChild(destData);
            } else { // else, any other node is discarded
                numDiscarded++;
            }
        }

        @Override
        public void tail(Node source, int depth) {
            if (source instanceof Element) {
                Element sourceEl = (Element) source;
                // Must match the safe-tag test in head so each descent is paired with exactly one
                // pop; an unsafe element never moved destination, so it must not pop either.
                if (root.isSafeTag(sourceEl.nodeName())) {
                    destination = (Element) destination.parentNode(); // would have descended so pop destination stack
                }
            }
        }
    }

    public final CleanResult cleanNode(Element source) {
        final String sourceTag = source.tagName();
        final Attributes destAttrs = new Attributes();
        // Creates an attribute-free element with the same tag and base URI; children are copied by
        // the visitor, not here.
        final Element dest = new Element(Tag.valueOf(sourceTag), source.baseUri(), destAttrs);
        int numDiscarded = 0;

        // Example: an element carrying href and onclick where only href passes isSafeAttribute
        // keeps href and reports one discard.
        for (Attribute sourceAttr : source.attributes()) {
            if (root.isSafeAttribute(sourceTag, source, sourceAttr))
                destAttrs.put(sourceAttr);
            else
                numDiscarded++;
        }
        // Enforce insertion of necessary attributes.
        Attributes enforcedAttrs = root.getEnforcedAttributes(sourceTag);
        // Enforced attributes are added after the copied ones, so an enforced key replaces a
        // copied value of the same name, and they never count as discards.
        destAttrs.addAll(enforcedAttrs);

        return new CleanResult(dest, numDiscarded);
    }

    /**
     * Pairs a cleaned element copy with the number of its attributes that were dropped.
     */
    public static class CleanResult {
        public Element root;
        public int elementsRemoved;

        public CleanResult(Element root, int elementsRemoved) {
            this.root = root;
            this.elementsRemoved = elementsRemoved;
        }
    }

    /**
     * Valid only when nothing is dropped, the document's parser recorded no errors, and the head
     * has no child nodes.
     */
    public boolean isValid(Document dirtyDocument) {
        Validate.notNull(dirtyDocument);
        Document clean = Document.createShell(dirtyDocument.baseUri());
        int numDiscarded = countRemoved(dirtyDocument.body(), clean.body());
        return numDiscarded == 0 && dirtyDocument.parser().getErrors().size() == 0
            && dirtyDocument.head().childNodes().isEmpty();
    }

    /**
     * Parses the fragment in the context of an empty body, cleans it, and requires no drops and no
     * parse errors. For example, if p is safelisted and script is not,
     * "<p>a</p><script>x</script>" drops the script and its data node, giving 2 and therefore
     * false.
     */
    public boolean isValidBodyHtml(String bodyHtml) {
        Document clean = Document.createShell("");
        Document dirty = Document.createShell("");
        // Tracking at most one error is enough, because any recorded error already makes the
        // result false.
        ParseErrorList errorList = ParseErrorList.tracking(1);
        List<Node> nodes = Parser.parseFragment(bodyHtml, dirty.body(), "", errorList);
        // Attach the parsed nodes to the body so the traversal starting at dirty.body() reaches
        // them.
        dirty.body().insertChildren(0, nodes);
        int numDiscarded = countRemoved(dirty.body(), clean.body());
        return numDiscarded == 0 && errorList.size() == 0;
    }
}
