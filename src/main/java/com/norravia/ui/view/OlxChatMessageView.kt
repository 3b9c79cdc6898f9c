/*
 * Renders one chat message bubble as a FrameLayout whose inflated container holds optional content
 * blocks (text, images, typing indicator, attachments, warning). Each block is a ContentView
 * subclass that getOrCreateContent inflates at most once per type and caches in contentsByType.
 * The public setters fetch or create the block they need, update its views and return this so
 * calls can be chained. Direction and stacked state decide the bubble background, gravity and
 * tail, and attachment layouts read direction at the moment they are built.
 */
package com.norravia.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.norravia.ui.R

class OlxChatMessageView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    companion object {
        private val defaultDirection = Direction.RECEIVED
    }

    /**
     * Lazy lookups run on first access, which comes after init has inflated the container layout
     * into this view.
     */
    private val rootView by lazy { findViewById<LinearLayout>(R.id.root) }
    private val contentContainer by lazy { findViewById<LinearLayout>(R.id.content) }
    private val warningContainer by lazy { findViewById<FrameLayout>(R.id.warningContainer) }
    private val dateText by lazy { findViewById<TextView>(R.id.date) }
    private val tail by lazy { findViewById<ImageView>(R.id.tail) }

    /**
     * Holds at most one block per ContentType; a second request for a type returns the same
     * instance instead of inflating again.
     */
    private val contentsByType = hashMapOf<ContentType, ContentView>()

    var direction = defaultDirection
        private set
    var stacked = false
        private set

    /**
     * XML attributes are applied only when an AttributeSet is given, so a view built in code
     * starts as received, not stacked and with no content blocks.
     */
    init {
        inflate(context, R.layout.olx_chat_container, this)
        if (attributeSet != null) {
            val attributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.OlxChatMessageView, 0, 0)
            // An unset direction reads as -1, which elementAtOrNull maps to null and then to the
            // default RECEIVED.
            val direction = Direction.values().elementAtOrNull(attributes.getInt(R.styleable.OlxChatMessageView_direction, -1))
            setDirection(direction ?: defaultDirection)
            setStacked(attributes.getBoolean(R.styleable.OlxChatMessageView_stacked, false))
            val text = attributes.getString(R.styleable.OlxChatMessageView_text)
            if (text != null) setText(text)
            attributes.getDrawable(R.styleable.OlxChatMessageView_image)?.let { setImages(it) }
            // An unset status reads as 0, giving NONE; calling setStatus here creates the text
            // block even when no text attribute is set.
            val status = MessageStatus.values().getOrNull(attributes.getInt(R.styleable.OlxChatMessageView_status, 0))
            setStatus(status ?: MessageStatus.NONE)
            setDate(attributes.getString(R.styleable.OlxChatMessageView_date))
            setTyping(attributes.getBoolean(R.styleable.OlxChatMessageView_typing, false))
            attributes.recycle()
        }
    }

    /**
     * Rebuilds the attachment rows from the given pairs, where the second value is the shown
     * label; an empty call hides the attachment block but still creates it.
     */
    fun setAttachments(vararg attachments: Pair<String, String>): OlxChatMessageView {
        getAttachmentContent().setAttachments(attachments.asList())
        getAttachmentContent().view?.visibility = if (attachments.isEmpty()) GONE else VISIBLE
        return this
    }

    /**
     * A null text hides the date line, while an empty string keeps it visible.
     */
    fun setDate(text: CharSequence?): OlxChatMessageView {
        dateText?.text = text
        dateText?.visibility = if (text != null) VISIBLE else GONE
        return this
    }

    /**
     * The field must be assigned before getBackgroundResource is called, because that method reads
     * direction to pick the drawable.
     */
    fun setDirection(direction: Direction): OlxChatMessageView {
        this.direction = direction

        val gravity = when (direction) {
            Direction.RECEIVED -> Gravity.LEFT
            Direction.SENT -> Gravity.RIGHT
        }

        rootView?.gravity = gravity
        contentContainer?.run {
            this.gravity = gravity
            setBackgroundResource(getBackgroundResource())
        }

        val tailDrawable = when (direction) {
            Direction.RECEIVED -> R.drawable.olx_chat_bubble_received_tail
            Direction.SENT -> R.drawable.olx_chat_bubble_sent_tail
        }
        tail?.setImageResource(tailDrawable)

        return this
    }

    /**
     * createImages returns exactly drawables.size views, so each index below is in range; with no
     * drawables the grid is cleared and hidden.
     */
    fun setImages(vararg drawables: Drawable): OlxChatMessageView {
        val images = getImageContent().createImages(drawables.size)
        drawables.forEachIndexed { index, drawable ->
            images[index].setImageDrawable(drawable)
        }
        getImageContent().view?.visibility = if (drawables.isEmpty()) GONE else VISIBLE
        return this
    }

    /**
     * The background depends on both stacked and direction; a stacked bubble also drops its tail.
     */
    fun setStacked(stacked: Boolean): OlxChatMessageView {
        this.stacked = stacked
        contentContainer?.setBackgroundResource(getBackgroundResource())
        tail?.visibility = if (stacked) GONE else VISIBLE
        return this
    }

    /**
     * Icon and tint per state: a single grey tick while sending, a dark double tick once sent, a
     * blue double tick when read, and a grey warning icon when undelivered; NONE only hides the
     * icon.
     */
    fun setStatus(status: MessageStatus): OlxChatMessageView {
        getTextContent().seenIcon?.run {
            when (status) {
                MessageStatus.NONE -> this.visibility = GONE
                MessageStatus.SENDING -> {
                    setImageResource(R.drawable.olx_ic_tick_thin)
                    setColorFilter(ContextCompat.getColor(context, R.color.olx_grey5_opaque), PorterDuff.Mode.SRC_IN)
                    visibility = VISIBLE
                }
                MessageStatus.SENT -> {
                    setImageResource(R.drawable.olx_ic_double_tick_thin)
                    setColorFilter(ContextCompat.getColor(context, R.color.olx_charcoal), PorterDuff.Mode.SRC_IN)
                    visibility = VISIBLE
                }
                MessageStatus.READ -> {
                    setImageResource(R.drawable.olx_ic_double_tick_thin)
                    setColorFilter(ContextCompat.getColor(context, R.color.olx_blue_primary), PorterDuff.Mode.SRC_IN)
                    visibility = VISIBLE
                }
                MessageStatus.UNDELIVERED -> {
                    setImageResource(R.drawable.olx_ic_warning_thick)
                    setColorFilter(ContextCompat.getColor(context, R.color.olx_grey5_opaque), PorterDuff.Mode.SRC_IN)
                    visibility = VISIBLE
                }
            }
        }
        return this
    }

    /**
     * A null text hides the text block but leaves it attached, so a later non-null call shows it
     * again.
     */
    fun setText(text: CharSequence?): OlxChatMessageView {
        getOrCreateContent(OlxChatMessageView.ContentType.TEXT).run {
            if (this is OlxChatMessageView.TextContent) {
                messageText?.text = text
                view?.visibility = if (text != null) VISIBLE else GONE
            }
        }
        return this
    }

    /**
     * Only adds the typing block; passing false does not remove one already added.
     */
    fun setTyping(enabled: Boolean): OlxChatMessageView {
        if (enabled) getOrCreateContent(ContentType.TYPING)
        return this
    }

    /**
     * On a cache miss the new block is stored and inflated into its container: the warning block
     * into warningContainer, all others into contentContainer. If the container lookup returns
     * null, the block is cached without a view, and its view-based setters then have no effect.
     */
    fun getOrCreateContent(type: ContentType): ContentView {
        return contentsByType[type] ?: when (type) {
            ContentType.TEXT -> TextContent()
            ContentType.IMAGE -> ImageContent()
            ContentType.TYPING -> TypingContent()
            ContentType.ATTACHMENT -> AttachmentContent(this)
            ContentType.WARNING -> WarningContent()
        }.also {
            contentsByType[type] = it
            (if (type == ContentType.WARNING) warningContainer else contentContainer)?.let { container ->
                it.attachTo(container)
            }
        }
    }

    /**
     * The Triple holds string resource ids for title, body and reveal button, each parsed as HTML.
     * The reveal button is hidden once revealed is true, and the tail stays hidden while stacked
     * or while the warning shows.
     */
    fun setWarning(show: Boolean, revealed: Boolean, content: Triple<Int, Int, Int>, onRevealClick: () -> Unit) {
        getWarningContent().apply {
            warningTitle?.text = HtmlCompat.fromHtml(context.getString(content.first), HtmlCompat.FROM_HTML_MODE_LEGACY)
            warningText?.text = HtmlCompat.fromHtml(context.getString(content.second), HtmlCompat.FROM_HTML_MODE_LEGACY)
            revealButton?.run {
                text = HtmlCompat.fromHtml(this@OlxChatMessageView.context.getString(content.third), HtmlCompat.FROM_HTML_MODE_LEGACY)
                this.visibility = if (revealed) GONE else VISIBLE
                setOnClickListener { onRevealClick() }
            }
            view?.visibility = if (show) VISIBLE else GONE
        }

        tail?.visibility = if (stacked || show) GONE else VISIBLE
    }

    enum class ContentType {
        TEXT,
        IMAGE,
        TYPING,
        ATTACHMENT,
        WARNING
    }

    enum class MessageStatus {
        NONE,
        SENDING,
        SENT,
        READ,
        UNDELIVERED
    }

    enum class Direction {
        RECEIVED,
        SENT
    }

    /**
     * Base for a content block: the subclass names its layout and optional insert position, and
     * attachTo fills view and then calls onViewCreated so subclasses can look up child views.
     */
    abstract class ContentView {
        abstract val layoutResource: Int
        /**
         * -1 appends to the end of the container; subclasses that use 0 go in front of blocks
         * already added.
         */
        open val insertIndex = -1
        var view: View? = null
        /**
         * Setting this toggles the inflated view between VISIBLE and GONE; before attachTo it only
         * stores the flag.
         */
        var visible: Boolean = true
            set(value) {
                field = value
                view?.visibility = if (value) VISIBLE else GONE
            }

        fun attachTo(root: ViewGroup) {
            // Inflating with attachToRoot false gives layout params from the container while
            // leaving the insert position to addView.
            val attachedView = LayoutInflater.from(root.context).inflate(layoutResource, root, false)
            if (attachedView != null) {
                root.addView(attachedView, insertIndex)
                view = attachedView
                onViewCreated(attachedView)
            }
        }

        open fun onViewCreated(rootView: View) {}
    }

    class TextContent : ContentView() {
        override val layoutResource = R.layout.olx_chat_content_text
        var messageText: TextView? = null
        var seenIcon: ImageView? = null
        override fun onViewCreated(rootView: View) {
            messageText = rootView.findViewById(R.id.message)
            seenIcon = rootView.findViewById(R.id.seenIcon)
        }
    }

    class ImageContent : ContentView() {
        override val layoutResource = R.layout.olx_chat_content_image
        override val insertIndex = 0
        var imageGrid: GridLayout? = null
        override fun onViewCreated(rootView: View) {
            imageGrid = rootView.findViewById(R.id.imageGrid)
        }

        /**
         * Removes any earlier images and adds imageCount new ones into the grid, in order. Height
         * example: with a default height of 200 px and 5 images, ceil(5 / 2) = 3 rows, giving 200
         * / 2 * 3 = 300 px; one or two images keep the default 200 px.
         */
        fun createImages(imageCount: Int): List<ImageView> {
            val images = mutableListOf<ImageView>()
            view?.visibility = if (imageCount > 0) VISIBLE else GONE
            imageGrid?.run {
                removeAllViews()
                // The loop counts from 1 because createImageLayoutParams treats the position as
                // 1-based; a count of 0 runs no iteration.
                for (i in 1..imageCount) {
                    val imageView = ImageView(context)
                    imageView.layoutParams = createImageLayoutParams(imageView, i, imageCount)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    addView(imageView)
                    images.add(imageView)
                }
                layoutParams?.run {
                    val defaultHeight = resources.getDimensionPixelSize(R.dimen.olx_chat_image_height)
                    height = if (imageCount > 2) {
                        val gridWeight = Math.ceil(imageCount.toDouble() / 2).toInt()
                        defaultHeight / 2 * gridWeight
                    } else {
                        defaultHeight
                    }

                    imageGrid?.layoutParams = this
                }
            }
            return images
        }

        /**
         * Builds the params for the image at the 1-based position currentImageCount. With an odd
         * total, the last image spans both columns; for 5 images, image 5 spans two.
         */
        private fun createImageLayoutParams(view: View, currentImageCount: Int, totalImageCount: Int): GridLayout.LayoutParams {
            val oddColumns = totalImageCount % 2
            val columnSpan = if (currentImageCount == totalImageCount && oddColumns != 0) 2 else 1
            val margin = view.resources.getDimensionPixelSize(R.dimen.olx_grid_4)

            return GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, columnSpan, 1f)).apply {
                // Zero size with column and row weight 1 lets GridLayout stretch each image to an
                // equal share of the cell space.
                width = 0
                height = 0
                setGravity(119)
                // Odd positions sit in the left column and get the right-side gap. Bottom margins
                // are left off the last row: for 4 images only images 3 and 4 have none.
                if (columnSpan != 2) {
                    rightMargin = if (currentImageCount % 2 != 0) margin else 0
                    bottomMargin = if (currentImageCount > totalImageCount - (2 - oddColumns)) 0 else margin
                }
            }
        }
    }

    class TypingContent : ContentView() {
        override val layoutResource = R.layout.olx_chat_content_typing
    }

    /**
     * Keeps a reference to the owning view so setAttachments can read the current direction.
     */
    class AttachmentContent(private val chatView: OlxChatMessageView) : ContentView() {
        override val layoutResource = R.layout.olx_chat_content_attachment
        override val insertIndex = 0
        private var container: LinearLayout? = null

        /**
         * Receives the whole pair of the tapped row; stays null until a caller sets it.
         */
        var onAttachmentClick: ((Pair<String, String>) -> Unit)? = null

        override fun onViewCreated(rootView: View) {
            container = rootView.findViewById(R.id.container)
        }

        /**
         * The sender or receiver row layout is chosen from direction at call time, so a later
         * direction change does not restyle rows already built.
         */
        fun setAttachments(attachments: List<Pair<String, String>>) {
            view?.visibility = if (attachments.isEmpty()) GONE else VISIBLE
            container?.removeAllViews()

            // Create attachments
            val layoutInflater = LayoutInflater.from(container?.context)
            val attachmentLayout = when (chatView.direction) {
                Direction.SENT -> R.layout.olx_chat_attachment_sender
                Direction.RECEIVED -> R.layout.olx_chat_attachment_receiver
            }
            for (attachment in attachments) {
                // A row that fails to inflate is skipped, and the rest are still added.
                val attachmentView = layoutInflater.inflate(attachmentLayout, container, false) ?: continue
                attachmentView.findViewById<TextView>(R.id.text)?.text = attachment.second
                attachmentView.setOnClickListener { onAttachmentClick?.invoke(attachment) }
                container?.addView(attachmentView)
            }
        }
    }

    /**
     * Holds the warning title, text and reveal button, which setWarning fills.
     */
    class WarningContent : ContentView() {
        override val layoutResource = R.layout.olx_chat_content_warning
        var revealButton: Button? = null
        var warningTitle: TextView? = null
        var warningText: TextView? = null
        override fun onViewCreated(rootView: View) {
            revealButton = rootView.findViewById(R.id.revealButton)
            warningTitle = rootView.findViewById(R.id.warningTitle)
            warningText = rootView.findViewById(R.id.warningText)
        }
    }

    /**
     * The casts hold because getOrCreateContent builds the matching subclass for each type.
     */
    fun getTextContent() = getOrCreateContent(ContentType.TEXT) as TextContent
    fun getImageContent() = getOrCreateContent(ContentType.IMAGE) as ImageContent
    fun getAttachmentContent() = getOrCreateContent(ContentType.ATTACHMENT) as AttachmentContent
    fun getWarningContent() = getOrCreateContent(ContentType.WARNING) as WarningContent

    /**
     * Picks one of four drawables from direction and stacked: stacked bubbles get the box shape,
     * others the bubble shape, each in a received or sent variant.
     */
    private fun getBackgroundResource() = when (direction) {
        Direction.RECEIVED -> if (stacked) R.drawable.olx_chat_stacked_box_received else R.drawable.olx_chat_bubble_received
        Direction.SENT -> if (stacked) R.drawable.olx_chat_stacked_box_sent else R.drawable.olx_chat_bubble_sent
    }
}
