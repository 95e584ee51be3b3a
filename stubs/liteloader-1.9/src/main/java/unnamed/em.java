// Stand-in for Minecraft's PacketBuffer (obfuscated em): reads from a byte buffer.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class em {
	private final ByteBuf buf;

	public em(ByteBuf buf) {
		this.buf = buf;
	}

	public em(byte[] bytes) {
		this(Unpooled.wrappedBuffer(bytes));
	}

	public byte readByte() {
		return buf.readByte();
	}

	public short readUnsignedByte() {
		return buf.readUnsignedByte();
	}

	public int readableBytes() {
		return buf.readableBytes();
	}

	public em readBytes(byte[] dst) {
		buf.readBytes(dst);
		return this;
	}
}
