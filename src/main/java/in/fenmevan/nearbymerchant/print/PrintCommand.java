/*
 * Represents one queued printer operation as a tag plus a loosely typed argument array. Each
 * caller in BaseConnection fixes how many arguments go with a tag and what types they hold.
 */
package in.fenmevan.nearbymerchant.print;

import java.util.Arrays;

//一条打印命令及其参数
public class PrintCommand {
    public enum CommandTag {
        /**
         * 设置字体大小
         */
        COMMAND_TAG_SET_FONT_SIZE,
        /**
         * 设置对齐方式
         */
        COMMAND_TAG_SET_ALIGNMENT,
        COMMAND_TAG_PRINT_STRING,
        COMMAND_TAG_PRINT_IMAGE,
        COMMAND_TAG_FEED_LINE,
        COMMAND_TAG_FULL_LINE,
        COMMAND_TAG_DASH_LINE,
        COMMAND_TAG_COLUMNS_TEXT,
        COMMAND_TAG_CUTE_PAPER,
        COMMAND_TAG_BARCODE,
        COMMAND_TAG_QRCODE
    }

    private CommandTag commandTag;
    private Object[] commandParam;

    /**
     * Varargs store the array as passed: new PrintCommand(COMMAND_TAG_QRCODE, "abc", 4) holds
     * ["abc", Integer 4], and nothing checks the arguments against the tag.
     */
    public PrintCommand(CommandTag commandTag, Object... commandParam) {
        this.commandTag = commandTag;
        this.commandParam = commandParam;
    }

    public CommandTag getCommandTag() {
        return commandTag;
    }

    /**
     * Returns the internal array itself, so a caller who changes its elements changes this
     * command.
     */
    public Object[] getCommandParam() {
        return commandParam;
    }

    @Override
    public String toString() {
        // Arrays.toString prints nested arrays, such as the column arrays, by type and hash rather
        // than by their contents.
        return "AioCommand{" +
                "commandTag=" + commandTag +
                ", commandParam=" + Arrays.toString(commandParam) +
                '}';
    }
}
