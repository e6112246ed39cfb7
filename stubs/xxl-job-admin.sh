#!/usr/bin/env bash
# Stand-in for the XXL-JOB admin, the scheduler server that commands executors: it sends the
# admin's run trigger for a handler to this service's executor, then reads that run's log back
# from the executor and prints it.
# Use: stubs/xxl-job-admin.sh [handler]   (default taskReminderXxlJob)
# XXL_EXECUTOR and XXL_TOKEN set the executor's address and access token (application.yml's).
set -eu
handler=${1:-taskReminderXxlJob}
executor=${XXL_EXECUTOR:-http://127.0.0.1:9999}
token=${XXL_TOKEN:-bpm-model-token}
logId=$(date +%s%3N)
post() { curl -s -X POST -H "XXL-JOB-ACCESS-TOKEN: $token" -d "$2" "$executor/$1"; }

echo "trigger: $(post run "{\"jobId\":1,\"executorHandler\":\"$handler\",\"executorParams\":\"\",
  \"executorBlockStrategy\":\"SERIAL_EXECUTION\",\"executorTimeout\":0,\"logId\":$logId,
  \"logDateTime\":$logId,\"glueType\":\"BEAN\",\"broadcastIndex\":0,\"broadcastTotal\":1}")"
for _ in $(seq 40); do
  log=$(post log "{\"logDateTim\":$logId,\"logId\":$logId,\"fromLineNum\":1}")
  case $log in *"execute end"*) break ;; esac
  sleep 0.5
done
printf '%s' "$log" | python3 -c 'import json, sys; print(json.load(sys.stdin)["content"]["logContent"].replace("<br>", "\n"))'
