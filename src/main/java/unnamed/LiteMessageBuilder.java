/*
 * Base for builders that edit a private copy of a message. The constructor copies the default
 * instance. copyOnWrite swaps in a new copy before changes, and build returns the current copy and
 * marks it built.
 */
package unnamed;

/**
 * Base of the message builders: the builder edits its own copy of the message, and after a
 * build the next change works on a fresh copy so the built message stays as it was.
 */
public abstract class LiteMessageBuilder<M extends LiteMessageBuilder.Copyable<M>, B> {
    public interface Copyable<M> {
        M copy();
    }

    protected M instance;
    protected boolean isBuilt;

    protected LiteMessageBuilder(M defaultInstance) {
        // The default instance is copied, so edits through the builder never change it.
        this.instance = defaultInstance.copy();
    }

    protected void copyOnWrite() {
        // Each call replaces the instance with a fresh copy, leaving any message handed out
        // earlier unchanged.
        this.instance = this.instance.copy();
    }

    public M build() {
        // The instance is returned without copying. After build, a subclass must call copyOnWrite
        // before changing anything, or the built message changes with it.
        this.isBuilt = true;
        return this.instance;
    }
}
