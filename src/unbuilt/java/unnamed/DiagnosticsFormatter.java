/*
 * Renders work specs as a tab-separated diagnostic table. Under a fixed header it writes one row
 * per spec, filling the job id, unique names and tags from three blocking database lookups keyed
 * by that spec.
 */
package unnamed;

import java.util.List;

public abstract class DiagnosticsFormatter {
    public static final String TAG = LogFactory.tagWithPrefix("DiagnosticsWrkr");

    public static final String formatWorkInfoDump(WorkNameStore jobInfo, WorkTagStore tags, SystemIdStore system, List specs) {
        // The header's column order matches the order of the appends in the loop, so a new column
        // needs both changed.
        StringBuilder builder = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        for(Object item: specs) {
            WorkGenerationalId generationalId = BigIntegerUtils.generationalId(((WorkSpecRecord)item));
            String id = ((WorkSpecRecord)item).id;
            system.getClass();
            String workSpecId = generationalId.workSpecId;
            int generation = generationalId.generation;
            workSpecId.getClass();
            // The system id is looked up by the generational id's spec id and generation. A
            // missing row leaves systemId null, which is appended as the text null.
            SystemIdInfo systemIdInfo = (SystemIdInfo)RoomQueries.performBlocking(system.database, true, false, new SystemIdQuery(workSpecId, generation, 0));
            Integer systemId = systemIdInfo == null ? null : systemIdInfo.systemId;
            jobInfo.getClass();
            id.getClass();
            String uniqueNames = ListUtils.joinToString(((List)RoomQueries.performBlocking(jobInfo.database, true, false, new WorkQuery(id, 5))), ",", null, null, null, 0x3E);
            tags.getClass();
            String tagNames = ListUtils.joinToString(((List)RoomQueries.performBlocking(tags.database, true, false, new WorkQuery(id, 14))), ",", null, null, null, 0x3E);
            // Each row starts on a new line with the spec id.
            builder.append(PermissionUtils.startBuilder("\n", id, "\t "));
            builder.append(((WorkSpecRecord)item).workerClassName + "\t ");
            builder.append(systemId + "\t ");
            builder.append(((WorkSpecRecord)item).state.name() + "\t ");
            builder.append(uniqueNames + "\t ");
            builder.append(tagNames + '\t');
        }
        return builder.toString();
    }
}
